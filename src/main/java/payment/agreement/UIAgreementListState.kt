/*
 * Immutable UI state for a list of saved payment agreements: a visibility flag, the rows, a CVV
 * text input and a delete-confirmation message sheet. The defaults build the CVV input and the
 * warning from string and drawable resources, so a bare constructor call gives a hidden, empty
 * list.
 */
package payment.agreement

import bottomsheet.NorsaniaBottomSheetState
import app.buttons.ButtonOptions
import app.buttons.NorsaniaButtonState
import com.norsania.br.R
import androidx.compose.ui.graphics.Color
import app.bottomsheet.message.NorsaniaMessageState
import app.form.input.InputType
import app.form.input.NorsaniaTextInputState
import ui.graphics.Icon
import ui.graphics.UiText
import events.BaseUiEvent

/**
 * Defaults are evaluated only when a constructor call omits them, so copy() keeps the current cvv
 * input and warning instead of rebuilding them.
 */
data class UIAgreementListState(
    val isVisible: Boolean = false,
    val list: List<UIAgreementPaymentMethod> = listOf(),
    val cvv: NorsaniaTextInputState = NorsaniaTextInputState(
        placeholder = UiText.ResourceText(R.string.checkout_payment_cvv),
        leadingIcon = Icon.DrawableIcon(
            drawableRes = R.drawable.ic_cvv,
            tint = Color.DarkGray
        ),
        type = InputType.CVV(),
        title = UiText.ResourceText(R.string.checkout_payment_cvv),
        tagName = "checkout_new_card_cvv_input"
    ),
    val deleteAgreementWarning: NorsaniaMessageState = NorsaniaMessageState(
        message = UiText.ResourceText(R.string.checkout_delete_agreement_warning_message),
        bottomSheetState = NorsaniaBottomSheetState(
            title = UiText.ResourceText(R.string.checkout_delete_agreement_warning_title),
            button = NorsaniaButtonState(title = UiText.ResourceText(R.string.delete)),
            secondaryButton = NorsaniaButtonState(
                title = UiText.ResourceText(R.string.cancel),
                type = ButtonOptions.Secondary
            )
        )
    )
) : BaseUiEvent()
