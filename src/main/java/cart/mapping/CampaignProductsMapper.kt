/*
 * Turns basket data and API errors into analytics values: campaigns go to ProductMapper unchanged,
 * and errors become a CheckoutPaymentException tagged with the business type, whose error code is
 * converted with toInt() and used as a string resource id.
 */
package cart.mapping

import app.analytics2.CheckoutPaymentException
import app.errors.ApiError
import resources.ResourcesProvider
import app.analytics2.EcommerceProduct
import basket.BasketCampaign
import com.norsania.core.model.enums.BusinessType
import product.mapping.ProductMapper

/**
 * Holds no state, so the two methods are independent and can be called in any order.
 */
class CampaignProductsMapper(
    private val productMapper: ProductMapper,
    private val resourcesProvider: ResourcesProvider
) {
    /**
     * Adds nothing of its own; the result is exactly what ProductMapper.mapCampaigns returns.
     */
    fun mapCampaigns(businessType: BusinessType, campaigns: List<BasketCampaign>): List<EcommerceProduct> =
        productMapper.mapCampaigns(businessType, campaigns)
    // An empty message falls back to the string resolved from the error code, if there is one
    fun mapErrorMessage(error: ApiError, businessType: BusinessType): CheckoutPaymentException =
        CheckoutPaymentException(
            businessType,
            error.message.takeIf { it.isNotEmpty() } ?: (error as? ApiError.ErrorCodeError)?.errorCode?.let { resourcesProvider.getString(it.toInt()) } ?: ""
        )
}
