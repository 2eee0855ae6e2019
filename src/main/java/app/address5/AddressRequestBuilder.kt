package app.address5

import address.MemberAddress
import address.form.AddressFormState

class AddressRequestBuilder {

    fun buildRequest(state: AddressFormState): MemberAddress {
        // With no selected type, this sends 0. A non-numeric key would throw at toLong.
        val typeId = state.addressType.selected?.key?.toLong() ?: 0
        val streetNameTypeId = state.streetType
        // The lookup stores the street name as "<streetType> <street>", so the type prefix is
        // taken out here. For example, "Rua Flores" with type "Rua" gives "Flores". Only the
        // leading prefix is removed.
        val streetName = state.streetName.value.removePrefix(state.streetType).trim()

        // This sends the index of the selected option, not its key. It falls back to 0 when
        // nothing is selected, which looks the same as choosing the first option.
        val numberTypeIndex = state.streetNumberType.options
            .find { it.selected }
            ?.index?.toLong() ?: 0

        return MemberAddress(
            typePk = typeId,
            zipCode = state.cep.value,
            receiverFullName = state.receiverFullName.value,
            receiverPhone = state.receiverPhone.value,
            receiverCPF = state.receiverCPF.value,
            streetType = streetNameTypeId,
            streetName = streetName,
            streetNumber = state.streetNumber.value,
            streetNumberType = numberTypeIndex,
            streetDetails = state.referencePoint.value,
            houseFraction = state.complement.value,
            city = state.town.value,
            state = state.addressState.value,
            district = state.district.value
        )
    }
}
