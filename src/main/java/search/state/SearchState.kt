package search.state

import catalog.item.BaseItem
import search.SearchStateStore

class SearchState : SearchStateStore {

    override var items: List<BaseItem> = emptyList()
    override var facets: Map<String, Any> = emptyMap()

    /**
     * Resets both items and facets together so neither outlives the other.
     */
    override fun clear() {
        items = emptyList()
        facets = emptyMap()
    }

}
