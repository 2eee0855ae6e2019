package validation

import app.form.input.NorsaniaTextInputState
import app.ui3.ValidationHelper
import com.norsania.br.R
import core.validation.CpfValidator
import core.validation.Validator
import ui.graphics.UiText
import user.dataform.UserDataFormState

/**
 * Validates the personal-data form. Each check returns the field's state, with its error shown or
 * cleared, paired with whether it passed.
 */
class MemberValidator(private val cpfValidator: CpfValidator) : Validator() {

    fun validateFullName(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        validateRequiredText(input, R.string.address_validation_full_name_empty)

    fun validateCpf(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> = cpfValidator.validate(input)

    /** A mobile number with area code; the mask's characters are ignored. */
    fun validatePhone(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        if (ValidationHelper.isValidMobilePhone(input.value.filter { it.isDigit() })) {
            input.copy(isError = false, supportingText = null) to true
        } else {
            input.copy(isError = true, supportingText = UiText.ResourceText(R.string.register_phone_invalid)) to false
        }

    /** Checks every field, so all invalid ones show their error at once. */
    fun validateForm(state: UserDataFormState): Pair<UserDataFormState, Boolean> {
        val (fullName, isFullNameValid) = validateFullName(state.fullName)
        val (cpf, isCpfValid) = validateCpf(state.cpf)
        val (phoneNumber, isPhoneValid) = validatePhone(state.phoneNumber)
        return state.copy(fullName = fullName, cpf = cpf, phoneNumber = phoneNumber) to
            (isFullNameValid && isCpfValid && isPhoneValid)
    }
}
