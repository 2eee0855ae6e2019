package app.register.validation

import app.register.ui.InputCell
import app.register.ui.RegisterState
import app.ui3.ValidationHelper
import com.norsania.br.R

/**
 * Checks the register form as the older register screen did: e-mail and password are required,
 * the e-mail must be valid, and a shown phone must be a mobile number. Returns the state with each
 * field's error set (null when fine) and whether the form may be sent.
 */
class RegisterValidator {

    fun validate(state: RegisterState): Pair<RegisterState, Boolean> {
        val email = state.email.getText()
        val emailError = when {
            email.isBlank() -> R.string.fillAllFields
            !ValidationHelper.isValidEmail(email) -> R.string.register_email_invalid
            else -> null
        }
        val passwordError = if (state.password.getText().isBlank()) R.string.fillAllFields else null
        val phoneError = state.phone?.let {
            if (ValidationHelper.isValidMobilePhone(it.getText())) null else R.string.register_phone_invalid
        }
        val validated = state.copy(
            email = InputCell(email, emailError),
            password = InputCell(state.password.getText(), passwordError),
            phone = state.phone?.let { InputCell(it.getText(), phoneError) },
        )
        return validated to (emailError == null && passwordError == null && phoneError == null)
    }
}
