package uievent

/**
 * One-off events of the my-account screen: go to a destination, or ask before logging out.
 */
sealed interface UiEvent : events.UiEvent {
    data class Navigate(val navigation: NavigationEvent) : UiEvent
    data object ShowLogoutDialog : UiEvent
}
