/*
 * Holds the display state of a checkout coupon section, a visibility flag, a coupon text input and
 * an apply button, so a bare CouponState() starts hidden with a disabled button.
 */
package checkout.coupon2

import app.buttons.ButtonOptions
import app.buttons.NorsaniaButtonState
import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import com.norsania.br.R
import androidx.compose.ui.graphics.Color
import ui.graphics.Icon
import ui.graphics.UiText

data class CouponState(
  val visible: Boolean = false,
  val couponInput: NorsaniaTextInputState = loadDefaultUICoupon(),
  val button: NorsaniaButtonState = loadDefaultUIButton()
) {
  /**
   * Replaces the generated toString, so the output is labelled UICouponState and the flag appears
   * as isVisible.
   */
  override fun toString(): String {
    return "UICouponState(" +
      "isVisible=$visible, " +
      "couponInput=$couponInput, " +
      "button=$button" +
      ")"
  }

  /**
   * The constructor's default values call these builders on each construction that omits them.
   */
  internal companion object {
    // The apply button starts out disabled.
    private fun loadDefaultUIButton() = NorsaniaButtonState(
      title = UiText.ResourceText(R.string.checkout_coupon_button_apply_title),
      tagName = "button_apply",
      enabled = false,
      type = ButtonOptions.Default
    )

    private fun loadDefaultUICoupon() = NorsaniaTextInputState(
      title = UiText.ResourceText(R.string.checkout_coupon_input_title),
      leadingIcon = Icon.DrawableIcon(Color.DarkGray, drawableRes = R.drawable.ic_coupon),
      type = InputType.Undefined(30),
      tagName = "checkout_coupon_input"
    )
  }
}
