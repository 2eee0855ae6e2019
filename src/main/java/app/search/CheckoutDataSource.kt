/*
 * Wraps AddressApi so that loadCheckout returns the result of getDefaultAddress.
 */
package app.search

import api.AddressApi

class CheckoutDataSource(private val repository: AddressApi) {
    suspend fun loadCheckout() = repository.getDefaultAddress()
}
