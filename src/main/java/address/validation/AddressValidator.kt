/*
 * Validates an address form, field by field. Each method checks one input state and returns a
 * pair: the state, possibly copied with isError and a supporting message, and whether the field
 * passed. validateState runs every per-field check, writes each returned field state back into the
 * AddressFormState, and reports overall validity. Required-text, optional and required-selection
 * rules come from helpers not defined here. CPF checking is forwarded to the injected
 * CpfValidator, while zip codes and segmented selections are checked in this class.
 */
package address.validation

import address.form.AddressFormState
import app.form.input.NorsaniaTextInputState
import com.norsania.br.R
import core.validation.CpfValidator
import core.validation.Validator
import ui.graphics.UiText
import ui.segmented.SegmentedButtonState

class AddressValidator(private val cpfValidator: CpfValidator) : Validator() {
    // Accepts a CEP written as "12345-678" or "12345678"
    private fun isValidZipCode(zipCode: String): Boolean = zipCode.matches(Regex("([0-9]{5}-[0-9]{3})|([0-9]{8})"))

    /**
     * Returns the form with each validated field replaced by its checked state, and true only when
     * all ten checks pass. Any AddressFormState field not named in the copy below keeps its
     * current value.
     */
    fun validateState(state: AddressFormState): Pair<AddressFormState, Boolean> {
        val (receiverFullNameState, isReceiverFullNameValid) = validateFullName(state.receiverFullName)
        val (receiverCpfState, isReceiverCpfValid) = validateCpf(state.receiverCPF)
        // The receiver phone goes through validateComplement, so it is passed to validateOptional
        // rather than to a required-text check.
        val (receiverPhoneState, isReceiverPhoneValid) = validateComplement(state.receiverPhone)
        val (streetNameState, isStreetNameValid) = validateStreet(state.streetName)
        val (streetNumberState, isStreetNumberValid) = validateNumber(state.streetNumber)
        val (streetNumberTypeState, isStreetNumberTypeValid) = validateSelection(state.streetNumberType)
        val (townState, isTownValid) = validateCity(state.town)
        // Address type uses the shared required-selection helper with its own error message, while
        // street number type uses validateSelection in this class.
        val (addressTypeState, isAddressTypeValid) = validateRequiredSelection(state.addressType, R.string.form_address_validator_address_type_error)
        val (districtState, isDistrictValid) = validateNeighborhood(state.district)
        val (cepState, isCepValid) = validateZip(state.cep)

        val newState = state.copy(
            addressType = addressTypeState,
            receiverFullName = receiverFullNameState,
            receiverCPF = receiverCpfState,
            receiverPhone = receiverPhoneState,
            cep = cepState,
            streetName = streetNameState,
            streetNumber = streetNumberState,
            streetNumberType = streetNumberTypeState,
            district = districtState,
            town = townState,
        )

        // Every validator has already run before this list is combined. Each failing field
        // therefore gets its error state in one pass, instead of the checks stopping at the first
        // failure.
        val isValid = listOf(
            isReceiverFullNameValid,
            isReceiverCpfValid,
            isReceiverPhoneValid,
            isStreetNameValid,
            isStreetNumberValid,
            isStreetNumberTypeValid,
            isTownValid,
            isAddressTypeValid,
            isDistrictValid,
            isCepValid,
        ).all { it }
        return newState to isValid
    }

    fun validateFullName(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        validateRequiredText(input, R.string.address_validation_full_name_empty)

    fun validateCpf(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> = cpfValidator.validate(input)

    fun validateComplement(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> = validateOptional(input)

    fun validateStreet(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        validateRequiredText(input, R.string.ftb_step2_validation_address_empty)

    fun validateNumber(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        validateRequiredText(input, R.string.ftb_step2_validation_number_empty)

    /**
     * The field passes as soon as any option is selected, and the state is returned unchanged.
     * With no selected option, or an empty options list, only the isError flag is set on the copy;
     * no supporting message is attached.
     */
    fun validateSelection(segmentedButton: SegmentedButtonState): Pair<SegmentedButtonState, Boolean> {
        for (option in segmentedButton.options) {
            if (option.selected) return segmentedButton to true
        }
        return (segmentedButton.copy(isError = true)) to false
    }

    fun validateCity(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        validateRequiredText(input, R.string.ftb_step2_validation_city_empty)

    /**
     * The empty case is checked first, so a blank field gets the empty-zip message rather than the
     * incorrect-zip one. For example, "98765-432" and "98765432" pass and the input is returned as
     * is. "9876-5432" fails the pattern and gets the incorrect-zip message.
     */
    fun validateZip(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> {
        return when {
            input.value.isEmpty() -> {
                val newState = input.copy(isError = true, supportingText = UiText.ResourceText(R.string.ftb_step2_validation_zip_empty))
                newState to false
            }
            isValidZipCode(input.value) -> input to true
            else -> {
                val newState = input.copy(isError = true, supportingText = UiText.ResourceText(R.string.ftb_step2_validation_zip_incorrect))
                newState to false
            }
        }
    }

    fun validateNeighborhood(input: NorsaniaTextInputState): Pair<NorsaniaTextInputState, Boolean> =
        validateRequiredText(input, R.string.ftb_step2_validation_bairro_empty)
}
