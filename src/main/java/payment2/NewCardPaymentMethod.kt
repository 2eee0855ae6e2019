/*
 * Holds the full form state of the new-card payment option as an immutable data class, so it is
 * changed by copying. Each input field has its own default state. In each default the title and
 * placeholder use the same string, and each has its own tagName. The text fields use CVV,
 * CardNumber or Text input types, and the expiry month and year are dropdowns with a calendar
 * icon. The PaymentMethodBase superclass always gets the generic card icon, the card title and the
 * adyenType "CreditDebitCards", whatever the field values are.
 */
package payment2

import com.norsania.br.R
import app.dropdown.DropDownInputState
import androidx.compose.ui.graphics.Color
import payment.PaymentMethodBase
import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import ui.graphics.Icon
import ui.graphics.UiText
import uikit.toUiText

data class NewCardPaymentMethod(
    override val isSelected: Boolean = false,
    val cvv: NorsaniaTextInputState = NorsaniaTextInputState(
        title = R.string.checkout_payment_cvv.toUiText(),
        leadingIcon = Icon.DrawableIcon(tint = Color.DarkGray, drawableRes = R.drawable.ic_cvv),
        type = InputType.CVV(),
        placeholder = R.string.checkout_payment_cvv.toUiText(),
        tagName = "checkout_new_card_cvv_input",
    ),
    val cardNumber: NorsaniaTextInputState = NorsaniaTextInputState(
        title = R.string.checkout_payment_new_card_cardnumber.toUiText(),
        leadingIcon = Icon.DrawableIcon(tint = Color.DarkGray, drawableRes = R.drawable.ic_generic_card),
        type = InputType.CardNumber(),
        placeholder = R.string.checkout_payment_new_card_cardnumber.toUiText(),
        tagName = "checkout_new_card_number_input",
    ),
    val month: DropDownInputState = DropDownInputState(
        title = R.string.checkout_payment_new_card_month.toUiText(),
        placeholder = R.string.checkout_payment_new_card_month.toUiText(),
        leadingIcon = Icon.DrawableIcon(tint = Color.DarkGray, drawableRes = R.drawable.ic_calendar),
        tagName = "checkout_new_card_month_input",
    ),
    val year: DropDownInputState = DropDownInputState(
        title = R.string.checkout_payment_new_card_year.toUiText(),
        placeholder = R.string.checkout_payment_new_card_year.toUiText(),
        leadingIcon = Icon.DrawableIcon(tint = Color.DarkGray, drawableRes = R.drawable.ic_calendar),
        tagName = "checkout_new_card_year_input",
    ),
    val holderName: NorsaniaTextInputState = NorsaniaTextInputState(
        title = R.string.checkout_payment_new_card_holder.toUiText(),
        leadingIcon = Icon.DrawableIcon(tint = Color.DarkGray, drawableRes = R.drawable.smi_avatar_user),
        type = InputType.Text,
        placeholder = R.string.checkout_payment_new_card_holder.toUiText(),
        tagName = "checkout_new_card_holder_input",
    ),
    val saveCardCheckbox: UISaveCardCheckbox = UISaveCardCheckbox(),
    val installmentMessage: UiText? = null,
    val installmentSelected: UiText? = null,
    ) : PaymentMethodBase(
    icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_generic_card),
    title = UiText.ResourceText(R.string.checkout_payment_card), adyenType = "CreditDebitCards",
)
