/*
 * Hands all five arguments, in the same order, to the repository's validateProduct and returns
 * whatever it returns.
 */
package app.campaign3

import api.ProductApi
import com.norsania.domain.models.product.list.TermType

class SearchProductsUseCase (private val repository: ProductApi) {
         suspend fun searchProducts(
        category: String,
        subCategory: String,
        typeHint: String,
        termType: TermType,
        extended: Map<String, String>
    ) = repository.validateProduct(category, subCategory, typeHint, termType, extended)
}
