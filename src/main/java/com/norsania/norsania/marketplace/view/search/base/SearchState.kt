/*
 * Sealed set of states a search screen renders: two loading phases, empty, a wrapped error, and
 * two result lists, of which only Suggestions adds highlight words and a flag for the no-results
 * layout.
 */
package com.norsania.norsania.marketplace.view.search.base

import com.norsania.norsania.marketplace.model.search.SearchListItem
import com.norsania.norsania.ui.base.arch.State

sealed class SearchState : State() {
    object Loading : SearchState()
    object SearchLoading : SearchState()
    object Empty : SearchState()
    data class Error(val throwable: Throwable) : SearchState()

    data class DefaultSuggestion(val result: List<SearchListItem>) : SearchState()
    data class Suggestions(
            val result: List<SearchListItem>,
            val highlighted: List<String>,
            val emptyStateShow: Boolean
    ) : SearchState()
}
