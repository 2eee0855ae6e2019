/*
 * Fills an address form state from a saved MemberAddress. Each call returns a new state through
 * copy. selectAddress sets the location fields. applyAddressFields sets only the receiver's name,
 * CPF and phone. The two touch no common field, so a caller that wants the whole address applied
 * calls both, in either order.
 */
package checkout.address

import address.MemberAddress
import address.form.AddressFormState
import app.dropdown.DropDownInputState

class AddressSelectionReducer {
    /**
     * Picks the dropdown entry whose key (the type's id) equals the name; when none matches,
     * selected becomes null rather than keeping the previous choice.
     */
    private fun selectByName(state: DropDownInputState, name: String): DropDownInputState {
        return state.copy(
            selected = state.selections.firstOrNull {
                it.key == name
            }
        )
    }

    /**
     * Fields not named here keep their current values. streetType is stored raw and also joined
     * into streetName with a space, for example "Rua" and "Augusta" become "Rua Augusta". The zip
     * code loses its hyphens, so "01234-567" becomes "01234567".
     */
    fun selectAddress(state: AddressFormState, selectedAddress: MemberAddress): AddressFormState {
        return state.copy(
            addressType = selectByName(state.addressType, selectedAddress.typePk.toString()),
            cep = state.cep.copy(value = selectedAddress.zipCode.replace("-", "")),
            streetType = selectedAddress.streetType,
            streetName = state.streetName.copy(value = "${selectedAddress.streetType} ${selectedAddress.streetName}"),
            streetNumber = state.streetNumber.copy(value = selectedAddress.streetNumber),
            streetNumberType = state.streetNumberType.copy(
                options = state.streetNumberType.options.map {
                    // Only the option whose index equals the parsed number is selected, and every
                    // other option is cleared. If no index matches, none is selected. A
                    // non-numeric streetNumberType makes toInt throw NumberFormatException.
                    it.copy(selected = selectedAddress.streetNumberType.toInt() == it.index)
                }
            ),
            complement = state.complement.copy(value = selectedAddress.houseFraction),
            referencePoint = state.referencePoint.copy(value = selectedAddress.streetDetails),
            district = state.district.copy(value = selectedAddress.district),
            town = state.town.copy(value = selectedAddress.city),
            addressState = state.addressState.copy(value = selectedAddress.state),
        )
    }

    fun applyAddressFields(state: AddressFormState, selectedAddress: MemberAddress): AddressFormState {
        return state.copy(
            receiverFullName = state.receiverFullName.copy(value = selectedAddress.receiverFullName),
            receiverCPF = state.receiverCPF.copy(value = selectedAddress.receiverCPF),
            receiverPhone = state.receiverPhone.copy(value = selectedAddress.receiverPhone),
        )
    }
}
