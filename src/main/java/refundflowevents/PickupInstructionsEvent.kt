package refundflowevents

import events.UiEvent

/** What the refund flow's pick-up instructions step asks its fragment to do. */
sealed interface PickupInstructionsEvent : UiEvent {
    /** A message to show the member. */
    class Message(private val message: String) : PickupInstructionsEvent {
        fun message(): String = message
    }
}
