package analytics.adjust

import app.analytics2.AnalyticsEvent
import app.analytics2.CheckoutEvent
import app.analytics2.EcommerceAddToCart
import app.analytics2.EcommerceEvent
import app.analytics2.EcommerceProduct
import app.analytics2.EcommercePurchase
import app.analytics2.EcommerceViewCart
import app.analytics2.EcommerceViewProduct
import app.analytics2.EcommerceViewProductList
import app.analytics2.EmailRegistration
import app.analytics2.FacebookRegistration
import app.analytics2.GoogleRegistration
import app.analytics2.ScreenViewCampaignHome
import app.analytics2.ScreenViewCampaignPlp
import app.analytics2.ScreenViewCatalogCategoryHome
import app.analytics2.ScreenViewEvent
import app.analytics2.UserInformation
import app.criteo.LoadOrdersUseCase
import app.member.MemberCounter
import app.tracking4.AnalyticsListener
import app.visitor.ItemVisitor
import app.visitor.NodeVisitor
import app.visitor.QueryVisitor
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.criteo.AdjustCriteo
import com.adjust.sdk.criteo.CriteoProduct
import com.norsania.norsania.track.adjust.AdjustConfiguration
import com.norsania.norsania.track.adjust.AdjustEventToken
import kotlinx.coroutines.runBlocking

/**
 * The Adjust tracker of the analytics dispatcher: sends the events that AdjustHelper sent in the
 * older tracking layer (sign-in, registration, catalog views, cart, checkout and purchase) to the
 * Adjust instance under the tokens of [AdjustConfiguration], with the Criteo data the Adjust Criteo
 * plugin attaches to them. Member events carry the member id as customer_id.
 */
class AdjustTracker(
    private val adjust: AdjustInstance,
    private val getMemberUseCase: MemberCounter,
    private val loadOrdersUseCase: LoadOrdersUseCase,
) : AnalyticsListener, ItemVisitor, QueryVisitor, NodeVisitor {

    private val configuration = AdjustConfiguration()

    /** The signed-in member's id as text, or null when no member is signed in. */
    private fun memberId(): String? = runBlocking {
        getMemberUseCase.getMember().getOrNull()?.id?.takeIf { it > 0 }?.toString()
    }

    private fun event(name: String) = AdjustEvent(configuration.getEventToken(name))

    /** Adds customer_id as a callback parameter and hands the member id to Criteo. */
    private fun AdjustEvent.forMember(memberId: String?): AdjustEvent = apply {
        memberId ?: return@apply
        addCallbackParameter("customer_id", memberId)
        AdjustCriteo.injectCustomerIdIntoCriteoEvents(memberId)
    }

    private fun criteoProducts(products: List<EcommerceProduct>) =
        products.map { CriteoProduct(it.price.toFloat(), it.quantity, it.productId) }

    override fun visitItem(event: AnalyticsEvent) {
        when (event) {
            is UserInformation ->
                adjust.trackEvent(event(AdjustEventToken.SIGNED_IN).forMember(event.id?.toString()))
            is EmailRegistration, is FacebookRegistration, is GoogleRegistration ->
                adjust.trackEvent(event(AdjustEventToken.COMPLETED_REGISTRATION).forMember(memberId()))
            else -> Unit
        }
    }

    override fun visitQuery(event: EcommerceEvent) {
        when (event) {
            is EcommerceAddToCart -> adjust.trackEvent(event(AdjustEventToken.ADDED_TO_CART))
            is CheckoutEvent.BeginCheckout -> adjust.trackEvent(event(AdjustEventToken.INITIATED_CHECKOUT))
            is EcommerceViewProduct -> adjust.trackEvent(event(AdjustEventToken.VIEWED_PRODUCT).also {
                AdjustCriteo.injectViewProductIntoEvent(it, event.product.productId)
            })
            is EcommerceViewProductList -> adjust.trackEvent(event(AdjustEventToken.VIEWED_PRODUCT_LISTING).also {
                AdjustCriteo.injectViewListingIntoEvent(it, event.products.map { product -> product.productId })
            })
            is EcommerceViewCart -> adjust.trackEvent(event(AdjustEventToken.VIEWED_SHOPPING_CART).also {
                AdjustCriteo.injectCartIntoEvent(it, criteoProducts(event.products))
            })
            is EcommercePurchase -> trackPurchase(event)
            else -> Unit
        }
    }

    override fun visitNode(screenView: ScreenViewEvent) {
        when (screenView) {
            is ScreenViewCampaignHome -> adjust.trackEvent(event(AdjustEventToken.VIEWED_CAMPAIGN))
            is ScreenViewCatalogCategoryHome, is ScreenViewCampaignPlp ->
                adjust.trackEvent(event(AdjustEventToken.VIEWED_CATEGORY))
            else -> Unit
        }
    }

    /**
     * The purchase carries its revenue and order id; a member's first order also sends
     * FIRST_TIME_BUYER. Criteo gets the confirmed transaction with the member marked a buyer.
     */
    private fun trackPurchase(purchase: EcommercePurchase) {
        val memberId = memberId()
        val event = event(AdjustEventToken.PURCHASE).forMember(memberId).apply {
            addCallbackParameter("order_id", purchase.transactionId)
            addPartnerParameter("order_id", purchase.transactionId)
            setRevenue(purchase.revenue, purchase.currency)
        }
        AdjustCriteo.injectUserStatusIntoEvent(event, "Buyers")
        AdjustCriteo.injectTransactionConfirmedIntoEvent(event, criteoProducts(purchase.items), purchase.transactionId, "0")
        adjust.trackEvent(event)
        if (purchase.isFirstBuy) {
            adjust.trackEvent(event(AdjustEventToken.FIRST_TIME_BUYER).forMember(memberId))
        }
    }
}
