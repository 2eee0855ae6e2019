package profile

import events.UiEvent

/**
 * What PersonalInfoViewModel asks its screen to do: open one of the edit screens.
 */
sealed interface PersonalInfoEvent : UiEvent {
    data class Navigate(val destination: Destination) : PersonalInfoEvent
}
