package orderconfirmation

import events.UiEvent

/** The order confirmation view model's events to its fragment. */
sealed class ConfirmationEvent : UiEvent {
    data class Navigate(val navigation: NavEvent) : ConfirmationEvent()
}
