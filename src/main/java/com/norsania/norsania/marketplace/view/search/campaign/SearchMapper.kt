/*
 * Converts suggestion headers and errors into SearchState values for the search screen. Both
 * suggestion mappers go through one private map step that builds the row list. Errors and the
 * empty case are wrapped without mapping.
 */
package com.norsania.norsania.marketplace.view.search.campaign

import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.marketplace.model.search.SearchListItem
import com.norsania.norsania.marketplace.model.search.SearchTextResult
import com.norsania.norsania.marketplace.model.search.SearchTitleListItem
import com.norsania.norsania.marketplace.view.search.base.SearchState
import javax.inject.Inject

class SearchMapper @Inject constructor() {
    fun mapSuggestions(it: Pair<SuggestionHeader, Boolean>): SearchState {
        val body = map(it.first)
        // The pair's Boolean is passed through unchanged, next to an always-empty second list.
        return SearchState.Suggestions(body, emptyList(), it.second)
    }

    fun mapDefaultSuggestions(header: SuggestionHeader): SearchState =
        SearchState.DefaultSuggestion(map(header))

    private fun map(suggestionHeader: SuggestionHeader): List<SearchListItem> {
        val items = mutableListOf<SearchListItem>()
        // The title row is added first, so a header with no items still gives a one-row list.
        items.add(SearchTitleListItem(suggestionHeader.name))
        items.addAll(suggestionHeader.items.map {
            SearchTextResult(
                it.id.toString(),
                it.name,
                it.url,
                it.disabled
            )
        })
        return items
    }

    fun mapError(it: Throwable): SearchState =
        SearchState.Error(it)

    fun empty(): SearchState = SearchState.Empty
}
