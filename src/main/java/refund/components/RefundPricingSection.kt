/*
 * Adds three lazy-list items in order: refund title, basket pricing rows for the given list, then
 * the exact-amount note.
 */
package refund.components

import androidx.compose.foundation.lazy.LazyListScope
import app.items.pricing.BasketPricing
import app.items.pricing.PricingItem

fun LazyListScope.setRefundPricingSection (pricings: List<PricingItem>) {
    item(content = RefundPricingSingletons.refundTitleLambda)
    item {
        BasketPricing(pricings = pricings)
    }
    item(content = RefundPricingSingletons.exactAmountLambda)

}
