package sms.uievents

import app.buttons.NorsaniaButtonState
import com.norsania.br.R
import events.BaseUiEvent
import smsinput.SmsValidationInputState
import ui.graphics.UiText

/**
 * SMS code screen: validate stays disabled until the code is complete; resend waits for the
 * countdown.
 */
data class SmsValidationState(
    override val isLoading: Boolean = false,
    val code: SmsValidationInputState = SmsValidationInputState(),
    val actionButtonState: NorsaniaButtonState = NorsaniaButtonState(
        title = UiText.ResourceText(R.string.sms_validation_action),
        tagName = "button_validate",
        enabled = false,
    ),
    val secondaryButtonState: NorsaniaButtonState = NorsaniaButtonState(
        title = UiText.ResourceText(R.string.sms_validation_resend_text),
        tagName = "button_resend",
        enabled = false,
        showBorders = false,
    ),
) : BaseUiEvent()
