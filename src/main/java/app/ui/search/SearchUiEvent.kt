package app.ui.search

import app.destination.NavigationTarget
import events.UiEvent

/** One-off events of the search home (explore) screen. */
sealed class SearchUiEvent : UiEvent {
    /** Search this query with the plain product search. */
    data class Query(val query: String) : SearchUiEvent()

    /** Search this query with Searchfy (when its flag is on). */
    data class SearchfyQuery(val query: String) : SearchUiEvent()

    /** Open where the search banner's link leads. */
    data class BannerClicked(val target: NavigationTarget) : SearchUiEvent()
}
