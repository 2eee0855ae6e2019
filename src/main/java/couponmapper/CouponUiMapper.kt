/*
 * State mapper for the coupon section. Each method takes the coupon input or button state and
 * returns a changed copy, with no other effect, so the view model decides when each one runs.
 */
package couponmapper

import app.buttons.ButtonOptions
import app.buttons.NorsaniaButtonState
import app.form.input.NorsaniaTextInputState
import app.rules.ApplyResult
import checkout.coupon2.CouponState
import com.norsania.br.R
import ui.graphics.UiText

/**
 * The coupon section's states (CouponViewModel). An applied coupon shows its code read-only and a
 * remove button (ButtonOptions.Default, which the view model reads as "remove"); otherwise the
 * button applies the typed code.
 */
class CouponUiMapper {

    /**
     * isPromoApplied is the basket's applied promotion code as usecase.LoadUseCase answers it
     * (null when none).
     */
    fun updateOnCreate(currentState: CouponState, isCouponBoxEnabled: Boolean, isPromoApplied: Any?): CouponState {
        // A promotion that is null or not a String counts as no code, and so does an empty one; in
        // that case only visibility changes.
        val appliedCode = isPromoApplied as? String
        if (appliedCode.isNullOrEmpty()) return currentState.copy(visible = isCouponBoxEnabled)
        // With a code, the box shows it read-only with errors cleared and switches the button to
        // remove.
        return currentState.copy(
            visible = isCouponBoxEnabled,
            couponInput = currentState.couponInput.copy(value = appliedCode, readOnly = true, isError = false, supportingText = null),
            button = removeButton(currentState.button),
        )
    }

    /**
     * Every keystroke clears the previous error message.
     */
    fun updateOnInputChanged(couponInput: NorsaniaTextInputState, value: String): NorsaniaTextInputState =
        couponInput.copy(value = value, isError = false, supportingText = null)

    /**
     * APPLIED locks the input and shows a success text with isError false; the two failure results
     * leave the field editable and show an error.
     */
    fun updateImeOnCouponApplied(couponInput: NorsaniaTextInputState, result: ApplyResult): NorsaniaTextInputState =
        when (result) {
            ApplyResult.APPLIED -> couponInput.copy(
                readOnly = true, isError = false, supportingText = UiText.ResourceText(R.string.checkout_coupon_applied)
            )
            ApplyResult.NOT_APPLIABLE -> couponInput.copy(
                isError = true, supportingText = UiText.ResourceText(R.string.checkout_coupon_not_appliable)
            )
            ApplyResult.INVALID -> couponInput.copy(
                isError = true, supportingText = UiText.ResourceText(R.string.checkout_coupon_invalid)
            )
        }

    fun updateButtonOnCouponApplied(button: NorsaniaButtonState, isApplied: Boolean): NorsaniaButtonState =
        if (isApplied) removeButton(button) else button

    /**
     * Empties and unlocks the input after the coupon is removed.
     */
    fun updateOnCouponDeleted(couponInput: NorsaniaTextInputState): NorsaniaTextInputState =
        couponInput.copy(value = "", readOnly = false, isError = false, supportingText = null)

    /**
     * The apply button starts disabled since the input has just been emptied.
     */
    fun updateButtonOnCouponDeleted(button: NorsaniaButtonState): NorsaniaButtonState = button.copy(
        title = UiText.ResourceText(R.string.checkout_coupon_button_apply_title),
        type = ButtonOptions.Primary,
        enabled = false,
    )

    /**
     * Shared by the initial load and a successful apply, so both show the same remove button.
     */
    private fun removeButton(button: NorsaniaButtonState) = button.copy(
        title = UiText.ResourceText(R.string.checkout_coupon_button_remove_title),
        type = ButtonOptions.Default,
        enabled = true,
    )
}
