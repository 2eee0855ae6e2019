/*
 * Calls createProduct inside an Arrow either block, after first reading the media personalization
 * criteria from the cart API. Any Left from either call ends the block and becomes its result.
 */
package app.campaign3

import api.CartApi
import api.ProductApi
import arrow.core.raise.either
import com.norsania.core.model.enums.BusinessType

class BusinessProductsUseCase(
    private val repository: ProductApi,
    private val firebaseRepository: CartApi
) {

    suspend fun fetchBusinessProducts(
        campaignId: String?,
        categoryId: String? = "",
        keyword: String? = "",
        code: String? = "",
        businessType: BusinessType?,
    ) = either {
        // fold returns the Right value and raises a Left, which skips the product call.
        val variantKey = firebaseRepository.getMediaPersonalizationCriteria().fold({ it }, { raise(it) })
        // The personalization criteria is only sent when a value is present
        val experimentParam = if (variantKey.isNotEmpty())
            mapOf("exp[mediapersonalizationcriteria]" to variantKey) else emptyMap()

        repository.createProduct(categoryId, keyword, campaignId, code, experimentParam, businessType).fold({ it }, { raise(it) })
    }

    companion object
}
