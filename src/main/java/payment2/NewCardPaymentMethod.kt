package payment2

import com.norsania.br.R
import app.dropdown.DropDownInputState
import i2.p1_2
import paymentmethods.PaymentMethodBase
import app.form.input.InputType
import textinput.TextInputState
import ui.graphics.Icon
import ui.graphics.UiText
import uikit.toUiText

/**
 * Form state for entering a new card; each field starts with its label, hint, icon and input type
 * set.
 */
data class UINewCardPaymentMethod(
    override val isSelected: Boolean = false,
    val cvv: TextInputState = TextInputState(
        label = R.string.checkout_payment_cvv.toUiText(),
        icon = Icon.DrawableIcon(color = p1_2.b.d(), drawable = R.drawable.ic_cvv),
        inputType = InputType.CVV(),
        hint = R.string.checkout_payment_cvv.toUiText(),
        inputTag = "checkout_new_card_cvv_input",
    ),
    val cardNumber: TextInputState = TextInputState(
        label = R.string.checkout_payment_new_card_cardnumber.toUiText(),
        icon = Icon.DrawableIcon(color = p1_2.b.d(), drawable = R.drawable.ic_generic_card),
        inputType = InputType.CardNumber(),
        hint = R.string.checkout_payment_new_card_cardnumber.toUiText(),
        inputTag = "checkout_new_card_number_input",
    ),
    val month: DropDownInputState = DropDownInputState(
        label = R.string.checkout_payment_new_card_month.toUiText(),
        hint = R.string.checkout_payment_new_card_month.toUiText(),
        icon = Icon.DrawableIcon(color = p1_2.b.d(), drawable = R.drawable.ic_calendar),
        inputTag = "checkout_new_card_month_input",
    ),
    val year: DropDownInputState = DropDownInputState(
        label = R.string.checkout_payment_new_card_year.toUiText(),
        hint = R.string.checkout_payment_new_card_year.toUiText(),
        icon = Icon.DrawableIcon(color = p1_2.b.d(), drawable = R.drawable.ic_calendar),
        inputTag = "checkout_new_card_year_input",
    ),
    val holderName: TextInputState = TextInputState(
        label = R.string.checkout_payment_new_card_holder.toUiText(),
        icon = Icon.DrawableIcon(color = p1_2.b.d(), drawable = R.drawable.smi_avatar_user),
        inputType = InputType.Text,
        hint = R.string.checkout_payment_new_card_holder.toUiText(),
        inputTag = "checkout_new_card_holder_input",
    ),
    val saveCardCheckbox: UISaveCardCheckbox = UISaveCardCheckbox(),
    val installmentMessage: UiText? = null,
    val installmentSelected: UiText? = null,
    ) : PaymentMethodBase(
    logo = Icon.DrawableIcon(drawable = R.drawable.ic_generic_card),
    name = UiText.StringResource(R.string.checkout_payment_card), adyenType = "CreditDebitCards",
)
