/*
 * Forwards to getProductByCode, with code placed before subCategory in the argument order.
 */
package app.campaign3

import api.ProductApi

class CategoryProductsUseCase (
    private val repository: ProductApi,
)  {
    suspend fun searchByCategory(
        category: String,
        subCategory: String,
        code: String
    ) = repository.getProductByCode(
        category, code, subCategory
    )
}
