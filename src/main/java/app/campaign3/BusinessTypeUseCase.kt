/*
 * Passes the category and business type straight to getProductsByBusiness and returns its result
 * unchanged.
 */
package app.campaign3

import api.ProductApi
import com.norsania.core.model.enums.BusinessType

class BusinessTypeUseCase(
    private val repository: ProductApi,
)  {
    suspend fun fetchByBusinessType(
        categoryId: String?,
        businessType: BusinessType?,
    ) = repository.getProductsByBusiness(
        categoryId, businessType
    )
}
