package app.refund

import events.BaseUiEvent

/**
 * isLoading starts true, so a fresh state shows loading until it is copied with false.
 */
data class UIOrderRefundDetailState(
    override var isLoading: Boolean = true,
    val showWaybill: Boolean = false,
    val showSuccessBanner: Boolean = false,
    val steps: List<RefundStepUiModel> = emptyList(),
    val products: List<OrderLineSummaryItem> = emptyList(),
    val pricings: List<OrderSummaryItem> = emptyList(),
) : BaseUiEvent()
