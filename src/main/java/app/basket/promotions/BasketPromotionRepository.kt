/*
 * Serves basket vouchers and promotion codes through the SettingsApi interface by delegating to a
 * VoucherRepository and a CouponValidator. Checking and applying a code depends on the business
 * type of the stored basket: marketplace baskets go to the CouponValidator with the basket id, and
 * every other type goes to the VoucherRepository with only the key. Basket lookups and voucher
 * refreshes run on the injected dispatcher.
 */
package app.basket.promotions

import api.SettingsApi
import app.basket.VoucherRepository
import app.basket.CouponValidator
import app.payment.model.BasketItemInput
import com.norsania.core.model.enums.BusinessType
import app.remote.api2.BasketRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import result.Result2
import voucher.Voucher
import voucher.VoucherType

class BasketPromotionRepository(
    frontCommonDelegate: VoucherRepository,
    torrotiaDelegate: CouponValidator,
    private val localBasket: BasketRepository,
    private val dispatcher: CoroutineDispatcher,
) : SettingsApi {

    private val frontCommon: VoucherRepository
    private val torroTia: CouponValidator

    init {
        torroTia = torrotiaDelegate
        frontCommon = frontCommonDelegate
    }

    override suspend fun getSettings(): List<Voucher> {
        return frontCommon.getBasketVouchers()
    }

    /** Runs the handler that matches the business type of the locally stored basket. */
    private suspend fun dispatchByBusinessType(
        marketplace: suspend (key: String) -> Any?,
        seltaRia: suspend (key: String) -> Any?,
        other: suspend () -> Any?,
    ): Any? = withContext(dispatcher) {
        // first() takes only the basket value the flow emits now, suspending until it emits one; a
        // null basket falls to the other handler.
        val detail = localBasket.observeBaskets().first()
        when (detail?.businessType) {
            BusinessType.MARKETPLACE -> marketplace(detail.id)
            BusinessType.FLASH_SALES -> seltaRia(detail.id)
            else -> other()
        }
    }

    /** Returns the first non-empty promotion code among the basket's promotion pricings. */
    override suspend fun updateSettings(): Any? {
        val pricings = localBasket.getPricings(BasketItemInput.PROMOTION)
        // Pricings are scanned in order, and null or empty codes are skipped; if there are no
        // pricings or no usable code, the result is null.
        return pricings.firstOrNull { !it.promotionCode.isNullOrEmpty() }?.promotionCode
    }

    override suspend fun resetSettings(): Result2<Map<VoucherType, List<Voucher>>> = withContext(dispatcher) {
        frontCommon.refreshVouchers()
    }

    override suspend fun getSetting(key: String): Any? = dispatchByBusinessType(
        marketplace = { torroTia.isEmptyCode(it) },
        seltaRia = { frontCommon.isCodeAvailable(key) },
        other = { frontCommon.isCodeAvailable(key) },
    )

    /**
     * Marketplace baskets apply the coupon with both the key and the basket id; the other types
     * ignore the id.
     */
    override suspend fun removeSetting(key: String): Any? = dispatchByBusinessType(
        marketplace = { torroTia.applyCoupon(key, it) },
        seltaRia = { frontCommon.applyPromotion(key) },
        other = { frontCommon.applyPromotion(key) },
    )
}
