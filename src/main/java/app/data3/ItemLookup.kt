package app.data3

import api.ProductApi
import result.Result2
import product.category.ProductCategory

/**
 * Fetches a single item by ID by filtering the full product list.
 *
 * Delegates to [ProductApi.getProductTypes] and searches in-process,
 * returning `null` inside [Result2.Success] when the ID is not present.
 */
class ItemLookup(
    private val repository: ProductApi
) {

    /**
     * Loads the whole list on every call, so cost grows with list size. An unknown ID is a
     * success, not a failure.
     */
    suspend fun findById(recordId: Long): Result2<ProductCategory?> =
        when (val result = repository.getProductTypes()) {
            is Result2.Success -> Result2.Success(result.data.find { it.id == recordId })
            is Result2.Failure -> result
        }
}
