package app.basket.checkout

import api.ContractApi
import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.basket.BasketSummaryDataRemote
import countdown.BasketCountDown
import app.datasource.BasketDataSource as BasketApiDataSource
import app.errors.ApiError
import app.errors.BasketError
import app.basket.mapper.BasketMapper2
import basket.BasketParams
import preferences.CheckoutApi

class BasketRepository(
    private val localDataSource: CheckoutApi,
    private val apiDataSource: BasketApiDataSource,
    private val memberRepository: ContractApi,
    private val basketCountDown: BasketCountDown,
    private val mapper: BasketMapper2,
) {

    private suspend fun addPremiumProduct() = apiDataSource.addPremiumProduct().toEither()

    private suspend fun addItem(
        productId: String,
        quantity: Int,
        channelCode: String,
        campaignId: String
    ) = apiDataSource.addProduct(productId, quantity, channelCode, campaignId).toEither()

    private suspend fun removeItem(productId: String) = apiDataSource.deleteBasket(productId).toEither()

    private fun toBasketResult(dataRemote: BasketSummaryDataRemote): Either<ApiError, String> {
        mapper.validateMessageCode(dataRemote.resultCode).let {
            // A non-null validated code turns the summary into an ErrorCodeError; a missing basket
            // id on success yields an empty string.
            if (it != null) return ApiError.ErrorCodeError(message = it, errors = emptyList()).left()
        }
        return (dataRemote.basketId ?: "").right()
    }

    suspend fun checkout(params: BasketParams) =
        if (params.businessType == BusinessType.FLASH_SALES) {
            either<ApiError, Unit> {
                // product 5522 (the premium membership) is added by the premium call, not as an item
                if (params.productId == "5522") addPremiumProduct().bind()
                else addItem(
                        params.productId,
                        params.quantity,
                        mapper.toChannelCode(params.channel),
                        params.campaignId
                    ).bind()
                // The basket is reloaded after either call so local storage, the countdown and the
                // returned basket id follow the server state; a failure in the first call
                // short-circuits before the reload.
                loadBasketSummary().bind()
                Unit
            }
        } else BasketError.BasketConflictError(
            isTorrotia = true,
            brandName = params.brandName
        ).left()

    /**
     * Positive values start a new countdown of that length; zero or negative stop the running
     * one.
     */
    suspend fun runCountDown(needExtendBy: Long) {
        if (needExtendBy > 0) basketCountDown.activate(needExtendBy)
        else basketCountDown.cancel()
    }

    suspend fun checkCountDown(): Boolean {
        // The expiry flag is read before the countdown is stopped, so the returned value reflects
        // the state prior to the stop.
        val isCountDownExpired = localDataSource.isCountDownExpired()
        basketCountDown.cancel()
        return isCountDownExpired
    }

    suspend fun shouldRefreshBasket(): Boolean {
        // A failed status call is treated as no basket, so no refresh is needed.
        val isExists = when (val result = apiDataSource.checkAvailability().toEither()) {
            is Either.Left -> false
            is Either.Right -> result.value as Boolean
        }
        if (!isExists) return false
        return localDataSource.isCountDownExpired().also { if (it) basketCountDown.cancel() }
    }

    suspend fun loadRemoteBasket() = apiDataSource.getBasketSummary().toEither()

    suspend fun loadBasketSummary() = either {
        val basketData = loadRemoteBasket().bind()
        val basketWallet = memberRepository.cancelContract().bind()
        val basketEntity = mapper.toBasket(basketData, basketWallet)
        val basketId = basketData.basketId ?: ""
        // Only a basket with an id and at least one item is stored locally; otherwise the stored
        // basket is cleared and the countdown is checked.
        if (basketId.isNotEmpty() && basketEntity.numItems > 0) {
            val basketCampaigns = mapper.toCampaigns(basketId, basketData)
            val basketProducts = mapper.toProducts(basketData)
            val pricingLines = mapper.toPricingLines(basketId, basketData)
            // A missing remaining time becomes 0, which makes runCountDown stop the current
            // countdown instead of starting a new one.
            val remainingTime = basketEntity.remainingTime ?: 0L
            runCountDown(remainingTime)
            localDataSource.saveBasket(basketEntity)
            localDataSource.saveCampaigns(basketCampaigns, basketProducts, emptyList<Any>())
            localDataSource.updateCampaigns(pricingLines)
        } else {
            localDataSource.clearBasket()
            checkCountDown()
        }
        // The result code is validated last, so local writes above happen even when it maps to an
        // error.
        toBasketResult(basketData).bind()
    }

    suspend fun updateItemQuantity(productId: String, quantityByProduct: Int) = either {
        // A quantity of zero or less does not update the item; it removes the item instead.
        if (quantityByProduct > 0) apiDataSource.updateQuantity(productId, quantityByProduct).toEither().bind()
        else removeItem(productId).bind()
        loadBasketSummary().bind()
        Unit
    }
}
