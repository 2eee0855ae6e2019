/*
 * Turns a basket's pricing lines and business type into the plain values that the purchase
 * confirmation event is built from. Each public getter hands off to one private extension.
 */
package checkout.analytics

import basket.BasketDetail
import basket.PriceLineType
import com.norsania.core.model.enums.BusinessType

internal object BasketSummary {

    fun getPromotionCode(basket: BasketDetail): String =
        basket.findPromotionLabel()

    fun getConfirmationRoute(basket: BasketDetail): String =
        basket.confirmationRouteFor()

    fun getTotal(basket: BasketDetail): Double =
        basket.findTotalAmount()

    fun getShippingCost(basket: BasketDetail): Double =
        basket.findShippingAmount()

    /**
     * Only the first PROMOTION line counts. A basket without one gives an empty label, not null.
     */
    private fun BasketDetail.findPromotionLabel() =
        pricings.find { it.type == PriceLineType.PROMOTION }
            ?.description
            ?: ""

    private fun BasketDetail.confirmationRouteFor() =
        when (businessType) {
            // Only MARKETPLACE baskets get the first route name. Every other business type falls
            // through to the second.
            BusinessType.MARKETPLACE ->
                "ViewPurchaseConfirmation"
            else ->
                "LegacyPurchaseConfirmation"
        }

    private fun BasketDetail.findTotalAmount() =
        pricings.find { it.type == PriceLineType.TOTAL }
            ?.amount
            ?: .0

    private fun BasketDetail.findShippingAmount() =
        pricings.find { it.type == PriceLineType.SHIPPING_COST }
            ?.amount
            ?: .0
}
