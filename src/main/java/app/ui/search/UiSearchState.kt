package app.ui.search

import app.model.ImageBanner
import events.BaseUiEvent

/**
 * Screen state for search; it starts loading, with no top searches and no banner.
 */
data class UISearchState(
    override val isLoading: Boolean = true,
    val topSearches: List<*> = emptyList<Any>(),
    val banner: ImageBanner? = null
) : BaseUiEvent()
