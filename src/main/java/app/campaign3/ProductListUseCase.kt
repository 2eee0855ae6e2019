package app.campaign3

import api.ProductApi

class ProductListUseCase(private val repository: ProductApi) {

    /**
     * The arguments are positional, so their order must match searchProducts.
     */
    suspend fun fetchProducts(
        businessType: Long,
        page: Int,
        typeHint: String,
        brandCode: List<String>,
        categoryId: List<String>,
        sellerCode: String
    ) = repository.searchProducts(businessType, page, typeHint, brandCode, categoryId, sellerCode)
}
