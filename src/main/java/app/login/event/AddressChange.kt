package app.login.event

import app.destination.NavigationTarget
import events.UiEvent

/**
 * What the splash (InitialActivity) does next, as its view model (LoginDeeplinkViewModel) decides
 * from the launch intent: onboarding on the first launch (Hide), the login (ShowLogin), the screen
 * of a deep link (Navigate) or nothing more (Dismiss).
 */
interface AddressChange : UiEvent {
    data object Hide : AddressChange

    data object ShowLogin : AddressChange

    data class Navigate(val destination: NavigationTarget) : AddressChange

    data object Dismiss : AddressChange
}
