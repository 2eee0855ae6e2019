package help.navigation

import events.UiEvent

/** What the help flow's view model asks its activity to do: open the flow at a destination. */
sealed interface HelpEvent : UiEvent {
    data class NavigateEvent(val target: NavigationDestination) : HelpEvent
}
