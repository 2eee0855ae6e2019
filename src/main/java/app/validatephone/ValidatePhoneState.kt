package app.validatephone

import app.register.ui.InputCell
import com.norsania.norsania.ui.main.dialog.phonevalidation.uimodels.PhoneValidationStep
import events.BaseUiEvent

/**
 * State of the phone validation popup: the typed fields and the values the mapper derives from
 * them (input cells, button flags, resend text).
 */
data class ValidatePhoneState(
    override val isLoading: Boolean = false,
    val step: PhoneValidationStep = PhoneValidationStep.PHONE,
    val phoneField: Field = Field(),
    val smsCodeField: Field = Field(),
    val countdown: Int = 0,
    val phoneNumber: InputCell = InputCell(),
    val smsCode: InputCell = InputCell(),
    val isUpdateButtonEnabled: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val resendButtonText: String = "",
    val isResendEnabled: Boolean = true,
) : BaseUiEvent() {
    /** A typed value and the string resource of its error, if any. */
    data class Field(val value: String = "", val error: Int? = null)
}
