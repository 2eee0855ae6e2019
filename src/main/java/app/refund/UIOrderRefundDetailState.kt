/*
 * Holds the refund detail screen's state, which starts loading with no waybill, banner, steps,
 * products or prices. isLoading alone is a var, overriding the base event's property.
 */
package app.refund

import events.BaseUiEvent
import app.items.pricing.PricingItem.Price as OrderSummaryItem
import app.orders.tracking.ItemOrderTrackingStepState as RefundStepUiModel
import itemorder.ItemOrderProductState as OrderLineSummaryItem

data class UIOrderRefundDetailState(
    override var isLoading: Boolean = true,
    val showWaybill: Boolean = false,
    val showSuccessBanner: Boolean = false,
    val steps: List<RefundStepUiModel> = emptyList(),
    val products: List<OrderLineSummaryItem> = emptyList(),
    val pricings: List<OrderSummaryItem> = emptyList(),
) : BaseUiEvent()
