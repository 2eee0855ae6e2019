package checkout.coupon

import app.buttons.ButtonOptions
import app.buttons.NorsaniaButtonState
import app.form.input.NorsaniaTextInputState
import com.norsania.br.R
import ui.graphics.UiText

/** The coupon code typed in the input. */
fun NorsaniaTextInputState.getString(): String = value

/** While a code is typed the button applies it, enabled only when there is a code. */
fun NorsaniaButtonState.updateWhenInputTextChanged(text: String): NorsaniaButtonState = copy(
    title = UiText.ResourceText(R.string.checkout_coupon_button_apply_title),
    type = ButtonOptions.Primary,
    enabled = text.isNotEmpty(),
)
