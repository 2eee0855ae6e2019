/*
 * Lists products inside an Arrow either block. The cart API's personalization criteria are added
 * as an experiment parameter only when non-empty, and any Left from either call becomes the
 * result.
 */
package app.campaign3

import api.CartApi
import api.ProductApi
import arrow.core.raise.either

class PersonalizedProductsUseCase(
    private val repository: ProductApi,
    private val firebaseRepository: CartApi
) {
    suspend fun loadPersonalizedProducts(
        campaignId: Long,
        brandId: Long,
        page: Int,
        keyword: String,
        categoryId: List<String>,
        sort: String
    ) = either {
        val variantKey = firebaseRepository.getMediaPersonalizationCriteria().fold({ it }, { raise(it) })
        // The personalization criteria is only sent when a value is present
        val experimentParam = if (variantKey.isNotEmpty())
            mapOf("exp[mediapersonalizationcriteria]" to variantKey) else emptyMap()

        // Campaign, brand, page, keyword, categories and sort pass through unchanged.
        repository.listProducts(campaignId, brandId, page, keyword, categoryId, sort, experimentParam).fold({ it }, { raise(it) })
    }

    companion object
}
