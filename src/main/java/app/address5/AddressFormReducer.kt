/*
 * Produces new AddressFormState values for an address form, from field edits and from the result
 * of a CEP lookup. Each method takes the current state and returns a copy with some fields
 * replaced, using updateInput and selectItem from the base reducer. Call updateCep when the user
 * edits the CEP: it empties the fields that depend on it and locks town, district and street name.
 * Then applyCepLookup fills those fields from a CepAddressModel. The showCepError methods put the
 * CEP field in error after a lookup that did not succeed.
 */
package app.address5

import address.form.AddressFormState
import app.dropdown.DropDownItem
import app.form.input.InputType
import com.norsania.br.R
import addressmodel.CepAddressModel
import ui.form.FormReducerBase
import ui.graphics.Icon
import ui.graphics.UiText

class AddressFormReducer : FormReducerBase<AddressFormState>() {

    /**
     * Builds one dropdown item per map entry, in the map's iteration order, and replaces the whole
     * selections list while keeping the rest of addressType. For example, {"2" to "Home", "5" to
     * "Office"} gives two items, the first with the house icon.
     */
    fun updateAddressSelectors(state: AddressFormState, addressSelectors: Map<String, String>): AddressFormState {
        val newState = state.addressType.copy(
            selections = addressSelectors.map {
                // type key "2" gets the house icon, any other key the work icon
                val icon = if (it.key == "2")
                    Icon.DrawableIcon(drawableRes = R.drawable.ic_house)
                else
                    Icon.DrawableIcon(drawableRes = R.drawable.ic_work)
                DropDownItem(
                    icon = icon,
                    value = it.value,
                    key = it.key
                )
            }
        )
        return state.copy(addressType = newState)
    }

    /**
     * Hands the chosen item to the base selectItem, which works on the addressType dropdown only.
     */
    fun selectAddress(state: AddressFormState, selectedItem: DropDownItem): AddressFormState {
        return state.copy(
            addressType = selectItem(state.addressType, selectedItem)
        )
    }

    /**
     * A changed CEP makes earlier lookup results stale, so every field derived from it is reset
     * here until applyCepLookup runs again.
     */
    fun updateCep(state: AddressFormState, cep: String): AddressFormState {
        // The CEP field is set to InputType.Cep with the default hint on every edit.
        val newCepState = updateInput(
            oldState = state.cep.copy(type = InputType.Cep),
            newValue = cep,
            placeholder = UiText.ResourceText(R.string.default_cep_hint)
        )

        // The street number is emptied and marked invalid, but no locked argument is passed, so it
        // stays editable.
        val newStreetNumberState = updateInput(
            oldState = state.streetNumber,
            newValue = "",
            isValid = false
        )

        // Every street-number-type option is deselected, so AddressRequestBuilder falls back to
        // index 0 until the user picks one again.
        val newStreetNameType = state.streetNumberType.copy(
            options = state.streetNumberType.options.map { it.copy(selected = false) }
        )

        val newAddressState = updateInput(
            oldState = state.addressState,
            newValue = "",
            isValid = false
        )

        // Town, district and street name are emptied and locked, so the user cannot type into them
        // before a lookup result arrives.
        val newTown = updateInput(
            oldState = state.town,
            newValue = "",
            isValid = false,
            locked = true
        )

        val newDistrict = updateInput(
            oldState = state.district,
            newValue = "",
            isValid = false,
            locked = true
        )

        val newStreetName = updateInput(
            oldState = state.streetName,
            newValue = "",
            isValid = false,
            locked = true
        )

        // streetType is cleared so that the prefix removal in AddressRequestBuilder cannot strip
        // an old type. Receiver, complement and reference point fields keep their values.
        return state.copy(
            cep = newCepState,
            streetType = "",
            streetName = newStreetName,
            streetNumber = newStreetNumberState,
            streetNumberType = newStreetNameType,
            district = newDistrict,
            town = newTown,
            addressState = newAddressState
        )
    }

    /**
     * A field counts as valid when the lookup returned text for it, and the same flag locks it.
     * Fields the lookup left empty stay open for typing. For example, city "Campinas" with an
     * empty neighborhood gives a valid, locked town and an invalid, unlocked district.
     */
    fun applyCepLookup(state: AddressFormState, cep: CepAddressModel): AddressFormState {
        val isCityValid = cep.city.isNotEmpty()
        val isAddressValid = cep.neighborhood.isNotEmpty()
        val isStreetValid = cep.street.isNotEmpty()

        // The CEP value is replaced by the lookup's postalCode and passed as valid with showError
        // false.
        val newCepState = updateInput(
            oldState = state.cep,
            newValue = cep.postalCode,
            isValid = true,
            showError = false
        )

        // The federative state (UF). The state field is never locked.
        val newAddressState = updateInput(
            oldState = state.addressState,
            newValue = cep.state,
            isValid = cep.state.isNotEmpty()
        )

        val newTown = updateInput(
            oldState = state.town,
            newValue = cep.city,
            isValid = isCityValid,
            locked = isCityValid
        )

        val newDistrict = updateInput(
            oldState = state.district,
            newValue = cep.neighborhood,
            isValid = isAddressValid,
            locked = isAddressValid
        )

        // Joins type and street with a space. "Rua" and "Flores" give "Rua Flores". An empty
        // street still leaves "Rua " in the field, and validity depends on the street only.
        val newStreetName = updateInput(
            oldState = state.streetName,
            newValue = "${cep.streetType} ${cep.street}",
            isValid = isStreetValid,
            locked = isStreetValid
        )

        // Street number and its type are not set here, so they keep what updateCep left.
        return state.copy(
            cep = newCepState,
            streetType = cep.streetType,
            streetName = newStreetName,
            district = newDistrict,
            town = newTown,
            addressState = newAddressState
        )
    }

    /**
     * This setter and the ones after it pass only the new value, so updateInput's defaults decide
     * validity and locking.
     */
    fun updateStreetName(state: AddressFormState, streetName: String): AddressFormState {
        val newStreetName = updateInput(
            oldState = state.streetName,
            newValue = streetName
        )
        return state.copy(
            streetName = newStreetName
        )
    }

    fun updateStreetNumber(state: AddressFormState, streetNumber: String): AddressFormState {
        val newStreetNumber = updateInput(
            oldState = state.streetNumber,
            newValue = streetNumber
        )
        return state.copy(
            streetNumber = newStreetNumber
        )
    }

    fun updateComplement(state: AddressFormState, complement: String): AddressFormState {
        val newComplement = updateInput(
            oldState = state.complement,
            newValue = complement
        )
        return state.copy(
            complement = newComplement
        )
    }

    /**
     * This setter does not read the locked flag, so it changes a district that a lookup has
     * locked.
     */
    fun updateDistrict(state: AddressFormState, district: String): AddressFormState {
        val newDistrict = updateInput(
            oldState = state.district,
            newValue = district
        )
        return state.copy(
            district = newDistrict
        )
    }

    fun updateReferencePoint(state: AddressFormState, referencePoint: String): AddressFormState {
        val newReferencePoint = updateInput(
            oldState = state.referencePoint,
            newValue = referencePoint
        )
        return state.copy(
            referencePoint = newReferencePoint
        )
    }

    fun updateTown(state: AddressFormState, town: String): AddressFormState {
        val newTown = updateInput(
            oldState = state.town,
            newValue = town
        )
        return state.copy(
            town = newTown
        )
    }

    fun updateFullName(state: AddressFormState, fullName: String): AddressFormState {
        val newReceiverFullName = updateInput(
            oldState = state.receiverFullName,
            newValue = fullName
        )
        return state.copy(
            receiverFullName = newReceiverFullName
        )
    }

    fun updateCpf(state: AddressFormState, cpf: String): AddressFormState {
        val newReceiverCPF = updateInput(
            oldState = state.receiverCPF,
            newValue = cpf
        )
        return state.copy(
            receiverCPF = newReceiverCPF
        )
    }

    fun updatePhone(state: AddressFormState, phone: String): AddressFormState {
        val newReceiverPhone = updateInput(
            oldState = state.receiverPhone,
            newValue = phone
        )
        return state.copy(
            receiverPhone = newReceiverPhone
        )
    }

    /**
     * The CEP field in error with the message (a string resource id) under it.
     */
    fun showCepErrorRes(state: AddressFormState, message: Int): AddressFormState {
        // Only isError and supportingText change, and the typed CEP value stays.
        val cepState = state.cep
        val newCepState = cepState.copy(
            isError = true,
            supportingText = UiText.ResourceText(message)
        )
        return state.copy(
            cep = newCepState
        )
    }

    /**
     * Same as showCepErrorRes, but for a message that is already text and not a resource id.
     */
    fun showCepErrorText(state: AddressFormState, message: String): AddressFormState {
        val cepState = state.cep
        val newCepState = cepState.copy(
            isError = true,
            supportingText = UiText.LiteralText(message)
        )
        return state.copy(
            cep = newCepState
        )
    }
}
