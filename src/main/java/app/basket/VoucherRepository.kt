/*
 * Keeps a local copy of vouchers and promotions from the API and checks promotion codes against
 * the basket. refreshVouchers stores promotions in the saved list and vouchers in the items list,
 * then reads both back through the mapper. The two code methods call the API, reload the basket
 * summary, and only then read its promotion pricings.
 */
package app.basket

import app.basket.checkout.BasketRepository
import arrow.core.Either
import arrow.core.raise.either
import app.payment.model.BasketItemInput
import preferences.CheckoutApi
import preferences.LocalListStore
import mappers.ShowcaseMapper
import voucher.VoucherType
import app.rules.ApplyResult
import datasource.VouchersAndPromosDataSource as VoucherApiDatasource
import entity.VoucherEntity
import result.Result2

class VoucherRepository(
    private val apiDatasource: VoucherApiDatasource,
    private val localDatasource: LocalListStore,
    private val basketDelegate: BasketRepository,
    private val localBasket: CheckoutApi,
    private val mapper: ShowcaseMapper,
) {

    /**
     * A failure is returned unchanged and leaves the local lists as they were; on success the map
     * is built from the store, not the response.
     */
    suspend fun refreshVouchers() = when (val result = apiDatasource.fetchVouchers()) {
        is Result2.Success -> {
            result.value.let { data ->
                localDatasource.setSavedItems(data.promotionsData.map { mapper.toEntity(it, VoucherType.PROMOTION) })
                localDatasource.setItems(data.voucher.map { mapper.toEntity(it, VoucherType.VOUCHER) })
            }
            Result2.Success(
                mapOf(VoucherType.VOUCHER to mapLocalByType(VoucherType.VOUCHER), VoucherType.PROMOTION to mapLocalByType(VoucherType.PROMOTION))
            )
        }
        is Result2.Failure -> result
    }

    /**
     * Stored items are cast to VoucherEntity, so any other type in the store throws
     * ClassCastException.
     */
    private fun mapLocalByType(vType: VoucherType) = when(vType) {
        VoucherType.VOUCHER -> localDatasource.getItems().map { mapper.toModel(it as VoucherEntity) }
        VoucherType.PROMOTION -> localDatasource.getSavedItems().map { mapper.toModel(it as VoucherEntity) }
    }

    fun getBasketVouchers() =
        localDatasource.getItems().map { it as VoucherEntity }.filter { it.vTypesPK == 1 }.map { mapper.toModel(it) }

    /**
     * Any Left from the redeem call or the basket reload ends the block early and becomes the
     * result.
     */
    suspend fun applyPromotion(promotionCode: String): Either<Any, ApplyResult> = either {
        apiDatasource.redeemPromo(promotionCode).toEither().bind()
        basketDelegate.loadBasketSummary().bind()
        // Matching ignores case, so "SAVE10" matches a pricing coded "save10".
        val isPromotionApplied = localBasket.getPricings(BasketItemInput.PROMOTION).any {
            it.promotionCode.equals(promotionCode, true)
        }
        when(isPromotionApplied) {
            true -> ApplyResult.APPLIED
            false -> ApplyResult.NOT_APPLIABLE
        }
    }

    // Removes the code remotely, reloads the basket and reports whether the code is gone from it
    suspend fun isCodeAvailable(promotionCode: String): Either<Any, Boolean> = either {
        apiDatasource.fetchPromoDetails(promotionCode).toEither().bind()
        basketDelegate.loadBasketSummary().bind()
        val promotions = localBasket.getPricings(BasketItemInput.PROMOTION)
        // Unlike applyPromotion, this comparison is case-sensitive; an empty pricing list gives
        // true.
        promotions.none {
            it.promotionCode == promotionCode
        }
    }
}
