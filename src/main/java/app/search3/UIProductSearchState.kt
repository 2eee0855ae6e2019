package app.search3

import events.BaseUiEvent

/**
 * Default state is not loading with an empty title.
 */
data class UIProductSearchState(
    val isLoading: Boolean = false,
    val title: String = "",
) : BaseUiEvent()
