package uievents

import app.errors.ApiError
import events.UiEvent

/** What the refund flow's items step asks its fragment to do. */
sealed interface OrderRefundFlowItemsEvent : UiEvent {
    /** The member is done choosing: the fragment hands over the rows' selection. */
    data object Finished : OrderRefundFlowItemsEvent

    data class Error(val error: ApiError) : OrderRefundFlowItemsEvent
}
