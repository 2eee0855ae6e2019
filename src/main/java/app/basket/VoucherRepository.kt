package app.basket

import app.basket.checkout.BasketRepository
import arrow.core.Either
import arrow.core.raise.either
import app.payment.model.BasketItemInput
import preferences.CheckoutApi
import preferences.LocalListStore
import mapper.VoucherMapper
import voucher.VoucherType
import app.rules.ApplyResult
import remote.VoucherApiDatasource

class VoucherRepository(
    private val apiDatasource: VoucherApiDatasource,
    private val localDatasource: LocalListStore,
    private val basketDelegate: BasketRepository,
    private val localBasket: CheckoutApi,
    private val mapper: VoucherMapper,
) {

    /**
     * On Left both local stores stay untouched and the error passes through. On Right both are
     * overwritten before being read back.
     */
    suspend fun refreshVouchers() = when (val result = apiDatasource.getVouchersAndPromotions()) {
        is Either.Right -> {
            result.value.let { data ->
                localDatasource.setItems(data.promotionsData.map { mapper.toEntity(it, VoucherType.PROMOTION) })
                localDatasource.setSavedItems(data.voucher.map { mapper.toEntity(it, VoucherType.VOUCHER) })
            }
            Either.Right(
                mapOf(VoucherType.VOUCHER to mapLocalByType(VoucherType.VOUCHER), VoucherType.PROMOTION to mapLocalByType(VoucherType.PROMOTION))
            )
        }
        is Either.Left -> result
    }

    private fun mapLocalByType(vType: VoucherType) = when(vType) {
        VoucherType.VOUCHER -> localDatasource.getItems().map { mapper.toModel(it) }
        VoucherType.PROMOTION -> localDatasource.getSavedItems().map { mapper.toModel(it) }
    }

    fun getBasketVouchers() =
        localDatasource.getItems().filter { it.vTypesPK == 1 }.map { mapper.toModel(it) }

    suspend fun applyPromotion(promotionCode: String): Either<Any, ApplyResult> = either {
        // Each bind stops at the first Left, so a failed apply skips the refresh. The refresh must
        // run before the lookup, or the local basket is stale.
        apiDatasource.applyPromotion(promotionCode).bind()
        basketDelegate.refreshBasket().bind()
        // The match ignores case. If the server accepts the code but the refreshed basket holds no
        // match, the result is NOT_APPLIABLE, not an error.
        val isPromotionApplied = localBasket.getItemsByType(BasketItemInput.PROMOTION).any {
            it.code.equals(promotionCode, true)
        }
        when(isPromotionApplied) {
            true -> ApplyResult.APPLIED
            false -> ApplyResult.NOT_APPLIABLE
        }
    }

    // Removes the code remotely, reloads the basket and reports whether the code is gone from it
    suspend fun isCodeAvailable(promotionCode: String): Either<Any, Boolean> = either {
        apiDatasource.removePromotion(promotionCode).bind()
        basketDelegate.refreshBasket().bind()
        val promotions = localBasket.getItemsByType(BasketItemInput.PROMOTION)
        // This comparison is case-sensitive, unlike the one in applyPromotion.
        promotions.none {
            it.code == promotionCode
        }
    }
}
