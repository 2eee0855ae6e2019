/*
 * Decides which business types checkout offers. Flash sales are always offered, and marketplace is
 * added only when refreshToken succeeds with true.
 */
package checkout.businesstype

import api.TokenApi
import com.norsania.core.model.enums.BusinessType
import result.Result2

class CheckoutBusinessTypes(
    private val repository: TokenApi
) {
    suspend fun resolveBusinessTypes(): List<BusinessType> {
        // A failed lookup counts as marketplace disabled
        val isMarketplaceEnabled = when (val result = repository.refreshToken()) {
            is Result2.Failure -> false
            is Result2.Success -> result.value
        }
        // For example, Success(true) gives [FLASH_SALES, MARKETPLACE], while Success(false) or any
        // Failure gives [FLASH_SALES] alone.
        return if (isMarketplaceEnabled)
            listOf(
                BusinessType.FLASH_SALES,
                BusinessType.MARKETPLACE
            ) else listOf(BusinessType.FLASH_SALES)
    }

}
