package cepsearchevent

import events.UiEvent

/** The CEP search's outcome: no address found (or the search failed), or addresses found to list. */
sealed interface SearchEvent : UiEvent {
    object FindError : SearchEvent
    object Navigate : SearchEvent
}
