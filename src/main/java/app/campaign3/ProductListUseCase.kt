package app.campaign3

import api.ProductApi

class ProductListUseCase(private val repository: ProductApi) {

    /**
     * Passes page by name; the other arguments are positional, so their order must match
     * searchProducts.
     */
    suspend fun fetchProducts(
        businessType: Long,
        page: Int,
        typeHint: String,
        brandCode: List<String>,
        categoryId: List<String>,
        sellerCode: String
    ) = repository.searchProducts(businessType, page = page, typeHint, brandCode, categoryId, sellerCode)
}
