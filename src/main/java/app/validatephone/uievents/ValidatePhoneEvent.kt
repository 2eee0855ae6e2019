package app.validatephone.uievents

import events.UiEvent

/**
 * One-off events of the phone validation popup.
 */
sealed interface ValidatePhoneEvent : UiEvent {
    /** The popup was hidden on the backend (or tried to be): close it. */
    data object DismissRequested : ValidatePhoneEvent
}
