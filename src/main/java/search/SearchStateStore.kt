package search

import addressmodel.CepAddressModel
import app.address.OptionModelI

/**
 * In-memory holder of the last CEP search's addresses (items) and of the address types by key
 * (facets): app.di.RepositoryModule's cache, the local source of app.address.AddressRepository.
 */
interface SearchStateStore {
    var items: List<CepAddressModel>
    var facets: Map<String, OptionModelI>

    fun clear()
}
