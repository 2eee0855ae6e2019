/*
 * Holds the search screen state: a loading flag, top search terms and an optional banner.
 */
package app.ui.search

import app.search.model.SearchTerm

import app.model.ImageBanner
import events.BaseUiEvent

data class UISearchState(
    override val isLoading: Boolean = true,
    val topSearches: List<SearchTerm> = emptyList(),
    val banner: ImageBanner? = null
) : BaseUiEvent()
