/*
 * Returns the full product-type list from ProductApi.getProductTypes unchanged, with no filtering
 * or ordering.
 */
package app.data3

import api.ProductApi
import result.Result2
import product.category.ProductCategory

class LatestItemsSource(
    private val repository: ProductApi
) {

    suspend fun fetchLatest(): Result2<List<ProductCategory>> =
        repository.getProductTypes()
}
