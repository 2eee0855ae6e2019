/*
 * Navigation events for the UI: open an Applink destination, or finish the screen.
 */
package app.navigation2

import app.deeplink2.Applink
import events.UiEvent

sealed class NavigationEvent : UiEvent {
    data class Navigate(val applink: Applink) : NavigationEvent()
    data object Finish : NavigationEvent()
}
