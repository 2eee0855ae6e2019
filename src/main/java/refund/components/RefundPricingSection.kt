package refund.components

import androidx.compose.foundation.lazy.LazyListScope
import app.items.pricing.BasketPricing

/**
 * Adds three list items in order: title, pricing breakdown, exact-amount note.
 */
fun LazyListScope.setRefundPricingSection (pricings: List<Any>) {
    item(content = RefundPricingSingletons.refundTitleLambda)
    item {
        BasketPricing(pricings = pricings)
    }
    item(content = RefundPricingSingletons.exactAmountLambda)

}
