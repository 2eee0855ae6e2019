/*
 * Lists the one-off UI events the refund flow emits. Because the interface is sealed, a when over
 * it can be exhaustive, and the data objects carry no payload.
 */
package app.refund.flow

import com.norsania.norsania.ui.orders.uimodels.UISelectRefundMethods
import events.UiEvent

sealed interface RefundFlowAction : UiEvent {
    data object ErrorRefundFlowConfirmationDialog : RefundFlowAction
    data object Finish : RefundFlowAction
    data object OpenChat : RefundFlowAction
    data object ShowInsertCPFDialog : RefundFlowAction
    data object ShowNoRefundableReasonsDialog : RefundFlowAction
    /**
     * Carries what the refund detail screen needs from this flow.
     */
    data class NavigateToDetail(
        val orderId: String,
        val refundId: Long,
        val showWaybill: Boolean,
        val fromReturnFlow: Boolean,
        val campaignName: String
    ) : RefundFlowAction

    data class ShowSelectRefundMethodsDialog(
        val refundMethods: UISelectRefundMethods
    ) : RefundFlowAction
}
