/*
 * Passes an ID straight to ProductApi.deleteProduct and returns that call's result.
 */
package app.data3

import api.ProductApi

class ItemByIdSource(
    private val repository: ProductApi
) {

    suspend fun fetchById(id: Long) =
        repository.deleteProduct(id)
}
