/*
 * Wraps AddressApi so that loadCart returns the result of getAddresses.
 */
package app.search

import api.AddressApi

class CartDataSource(private val repository: AddressApi) {
    suspend fun loadCart() = repository.getAddresses()
}
