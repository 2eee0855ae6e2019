/*
 * Checks a coupon by asking the basket repository to apply it and reading back what it returns.
 */
package app.basket

import app.basket5.BasketRepository
import app.rules.ApplyResult
import arrow.core.raise.either

class CouponValidator(
    private val basketDelegate: BasketRepository
) {
    /**
     * bind stops early with the repository's failure; otherwise the coupon counts as applied only
     * when the returned value equals the submitted code.
     */
    suspend fun applyCoupon(code: String, orderFormId: String) = either {
        val result = basketDelegate.applyCoupon(orderFormId, code).toEither().bind()
        if (result == code) ApplyResult.APPLIED else ApplyResult.INVALID
    }

    suspend fun isEmptyCode(code: String) =
        basketDelegate.applyCoupon(code, "").map { it.isEmpty() }
}
