package help

import events.UiEvent

/**
 * Events of the help detail screen: the chat button was pressed.
 */
sealed class HelpDetailEvent : UiEvent {
    data object OpenChat : HelpDetailEvent()
}
