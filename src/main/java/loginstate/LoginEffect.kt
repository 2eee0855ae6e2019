package loginstate

import events.UiEvent

/**
 * One-off events of the e-mail sign-in screen.
 */
sealed interface LoginEffect : UiEvent {
    data object LoginSuccess : LoginEffect
    data object CreateAccount : LoginEffect
}
