/*
 * Models every screen the app can navigate to as one sealed set of targets. Screens that need no
 * input are singleton data objects, and the rest are data classes that carry the ids, URLs or
 * parameters the screen needs.
 */
package app.destination

import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams

sealed class Destination : NavigationTarget {
    /**
     * Each data object has one instance and a readable toString, so comparing these targets is an
     * identity check.
     */
    data object Index : Destination()
    data object MyAccount : Destination()
    data object Premium : Destination()
    data object InviteMgm : Destination()
    data object Basket : Destination()
    data object NotificationSettings : Destination()

    data class Checkout(val deeplinkParams: CheckoutDeeplinkParams) : Destination()

    data class Vertical(val classificationId: Long) : Destination()
    data class CatalogProductList(val categoryId: Long) : Destination()
    data class Campaign(
        val campaignId: Long,
        val shareOrigin: Boolean,
    ) : Destination()

    data class ProductFilter(val categoryId: Long) : Destination()
    data class ProductList(val campaignId: Long, val categoryId: Long) : Destination()
    /**
     * Equality covers every field, so two targets with the same ids but a different shareOrigin
     * compare unequal.
     */
    data class ProductDetails(
        val campaignId: Long,
        val categoryId: Long,
        val productId: Long,
        val shareOrigin: Boolean,
    ) : Destination()

    data class TravelCampaign(val url: String) : Destination()

    data class DirectUrl(val url: String) : Destination()
    data class Chatbot(val conversationId: String) : Destination()
}
