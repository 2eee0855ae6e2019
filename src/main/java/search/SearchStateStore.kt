package search

import catalog.item.BaseItem

/** In-memory holder of the last search's items and facets (app.di.RepositoryModule's search cache). */
interface SearchStateStore {
    var items: List<BaseItem>
    var facets: Map<String, Any>

    fun clear()
}
