/*
 * Keeps in-memory search results as address items and facet options; clear resets both to empty
 * collections.
 */
package search.state

import addressmodel.CepAddressModel
import app.address.OptionModelI
import search.SearchStateStore

class SearchState : SearchStateStore {

    override var items: List<CepAddressModel> = emptyList()
    override var facets: Map<String, OptionModelI> = emptyMap()

    override fun clear() {
        items = emptyList()
        facets = emptyMap()
    }

}
