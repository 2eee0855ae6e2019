package app.productsearch

import androidx.lifecycle.SavedStateHandle

/**
 * The product search results' view-model module: the term that NewSearchDirections'
 * to_searchResultsFragment puts in the arguments (EXTRA_SEARCH_TERM).
 */
class SearchTermReader {

    fun getSearchTerm(savedStateHandle: SavedStateHandle): String = savedStateHandle.get<String>("EXTRA_SEARCH_TERM") ?: ""
}
