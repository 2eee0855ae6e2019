package checkout.coupon2

/**
 * What the user does in the checkout coupon section: types in the coupon input, or taps its button
 * (which applies or removes the coupon, CouponViewModel.onCouponButtonClick).
 */
sealed interface CouponAction {
    data object ButtonClick : CouponAction

    data class UpdateCouponInput(val couponValue: String) : CouponAction
}
