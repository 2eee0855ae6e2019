/*
 * Wraps AddressApi so that search passes its query to addAddress.
 */
package app.search

import api.AddressApi

class SearchDataSource(private val repository: AddressApi) {
    suspend fun search(query: String) = repository.addAddress(query)
}
