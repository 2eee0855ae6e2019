/*
 * Wraps AddressApi so that fetchDetail passes its query to removeAddress.
 */
package app.search

import api.AddressApi

class DetailDataSource(private val repository: AddressApi) {
    suspend fun fetchDetail(query: String) = repository.removeAddress(query)
}
