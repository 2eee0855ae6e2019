package app.basket8

import api.CatalogApi
import app.errors.ApiError
import arrow.core.Either
import basket.BasketCampaignProduct

class RemoveVoucher(private val basketRepository: CatalogApi) {

    /**
     * voucherCode is passed through unchanged, even when it is empty.
     */
    // The repository answers the stored product, or an error when it is not in the basket.
    @Suppress("UNCHECKED_CAST")
    suspend fun removeVoucher(voucherCode: String) =
        basketRepository.getBasketProduct(voucherCode) as Either<ApiError, BasketCampaignProduct>
}
