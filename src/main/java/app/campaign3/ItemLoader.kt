/*
 * Fetches one product by id by delegating straight to the injected ProductApi.
 */
package app.campaign3

import api.ProductApi

class ItemLoader(private val repository: ProductApi) {
    suspend fun load(itemId: String) = repository.getProduct(itemId)
}
