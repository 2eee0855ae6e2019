package returnflowmodel

import events.UiEvent

/** What the refund flow's confirmation step asks its fragment to do. */
sealed interface ConfirmationEvent : UiEvent {
    class Navigate(private val navigation: ReturnFlowNavigation) : ConfirmationEvent {
        fun navigation(): ReturnFlowNavigation = navigation
    }

    /** The return request failed: offer to send it again or to contact help. */
    data object ShowReturnDialog : ConfirmationEvent
}
