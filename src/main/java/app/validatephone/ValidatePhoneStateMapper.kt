/*
 * Derives the phone validation popup's display values from its typed fields. Each with or set
 * method copies one change into the state and then passes it through mapState, so the input cells,
 * button flags and resend text always match the fields. The mapper keeps no state of its own, and
 * callers must keep the state it returns.
 */
package app.validatephone

import app.errors.ApiError
import app.register.ui.InputCell
import com.norsania.br.R
import com.norsania.norsania.ui.main.dialog.phonevalidation.uimodels.PhoneValidationStep
import resources.ResourcesProvider

/**
 * Every change of the popup's state goes through mapState, which recomputes the derived values.
 */
class ValidatePhoneStateMapper(private val resourcesProvider: ResourcesProvider) {

    /**
     * The phone check counts digits only, so "(11) 98765-4321" has 11 and enables the button,
     * while "98765-4321" has 9 and does not.
     */
    fun mapState(state: ValidatePhoneState): ValidatePhoneState = state.copy(
        phoneNumber = InputCell(state.phoneField.value, state.phoneField.error),
        smsCode = InputCell(state.smsCodeField.value, state.smsCodeField.error),
        isUpdateButtonEnabled = state.phoneField.value.count(Char::isDigit) >= MIN_PHONE_DIGITS,
        isConfirmButtonEnabled = state.smsCodeField.value.isNotBlank(),
        isResendEnabled = state.countdown <= 0,
        resendButtonText = if (state.countdown > 0) {
            // The countdown is formatted into the timer text. Resending stays disabled until it
            // reaches zero, and a negative value counts as finished.
            resourcesProvider.getString(R.string.sms_validation_resend_timer, state.countdown)
        } else {
            resourcesProvider.getString(R.string.sms_validation_resend_text)
        },
    )

    /**
     * A fresh Field carries no error, so typing clears any earlier error on that field.
     */
    fun withPhoneNumber(phoneNumber: String, state: ValidatePhoneState) =
        mapState(state.copy(phoneField = ValidatePhoneState.Field(phoneNumber)))

    fun withSmsCode(smsCode: String, state: ValidatePhoneState) =
        mapState(state.copy(smsCodeField = ValidatePhoneState.Field(smsCode)))

    fun setCountdown(second: Int, state: ValidatePhoneState) = mapState(state.copy(countdown = second))

    fun setSmsRequested(state: ValidatePhoneState) = mapState(state.copy(step = PhoneValidationStep.SMS))

    /**
     * Keeps the typed number and only attaches the error message.
     */
    fun setSmsRequestError(state: ValidatePhoneState) =
        mapState(state.copy(phoneField = state.phoneField.copy(error = R.string.msg0600014)))

    fun setSmsValidated(state: ValidatePhoneState) = mapState(state.copy(step = PhoneValidationStep.SUCCESS))

    fun setSmsValidationError(error: ApiError, state: ValidatePhoneState): ValidatePhoneState {
        // Unauthorized maps to the wrong-code text and TooManyRequests to the attempt-limit text.
        // Every other ApiError gets the generic message.
        val message = when (error) {
            ApiError.UnauthorizedError -> R.string.sms_error_wrong_code_text
            ApiError.TooManyRequestsError -> R.string.sms_error_max_code_attempt_text
            else -> R.string.msg0100500
        }
        return mapState(state.copy(smsCodeField = state.smsCodeField.copy(error = message)))
    }

    private companion object {
        const val MIN_PHONE_DIGITS = 10
    }
}
