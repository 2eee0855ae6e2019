/*
 * Turns the menu response into search suggestion headers, one per top-level entry, built from its
 * allowed sections.
 */
package com.norsania.norsania.data.net.search

import android.net.Uri

import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.domain.model.search.SuggestionItem

import javax.inject.Inject

class MenuMapper @Inject constructor(
    private val menuFilter: MenuFilter
) {

    /**
     * Sections are filtered before they are flattened. distinctBy keeps the first item for each
     * name, so two 'Shoes' entries in different sections give one suggestion.
     */
    fun map(menu: Menu): List<SuggestionHeader> = menu.data.menu.map { header ->

        val items = menuFilter.filter(header.children)
            .flatMap { menuItemChild -> menuItemChild.children }
            .map { i ->
                SuggestionItem(
                    id = i.id,
                    name = i.name,
                    url = mapUrl(i)
                )
            }.distinctBy { i -> i.name }

        SuggestionHeader(
            id = header.id,
            name = header.name,
            items = items
        )
    }

    // URLs without any path segment are dropped
    private fun mapUrl(item: MenuDataItem): String? {
        val pathSegments = Uri.parse(item.url).pathSegments
        return item.url.takeIf { pathSegments.isNotEmpty() }
    }
}
