/*
 * Narrows a suggestion header's items to those whose name contains the query, so an empty query
 * keeps every item.
 */
package com.norsania.norsania.data.cache.search

import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.domain.model.search.SuggestionItem

import javax.inject.Inject

class ItemsFilter @Inject constructor() {

    fun filterItemsByQuery(it: SuggestionHeader, query: String): List<SuggestionItem> {
        return it.items.filter { item -> containsQuery(item, query) }
    }

    /**
     * Case is ignored, so the name "Tea" matches the query "EA".
     */
    private fun containsQuery(item: SuggestionItem, query: String): Boolean = item.name.contains(query, true)
}
