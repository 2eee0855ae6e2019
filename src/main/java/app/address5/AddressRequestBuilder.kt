package app.address5

import address.MemberAddress
import address.form.AddressFormState

class AddressRequestBuilder {

    fun buildRequest(state: AddressFormState): MemberAddress {
        // With no selected type, this sends 0. A non-numeric key would throw at toLong.
        val typeId = state.addressType.selected?.key?.toLong() ?: 0
        val streetNameTypeId = state.streetType
        // The lookup stores the street name as "<streetType> <street>", so the type prefix is
        // taken out here. For example, "Rua Flores" with type "Rua" gives " Flores", with the
        // leading space kept. Every occurrence is removed, not only the prefix.
        val streetName = state.streetName.value.replace(state.streetType, "")

        // This sends the index of the selected option, not its key. It falls back to 0 when
        // nothing is selected, which looks the same as choosing the first option.
        val numberTypeIndex = state.streetNumberType.options
            .find { it.isSelected }
            ?.index?.toLong() ?: 0

        return MemberAddress(
            addressTypeId = typeId,
            zipCode = state.cep.value,
            recipientName = state.receiverFullName.value,
            recipientPhone = state.receiverPhone.value,
            recipientCpf = state.receiverCPF.value,
            streetTypeName = streetNameTypeId,
            streetName = streetName,
            streetNumber = state.streetNumber.value,
            streetNumberType = numberTypeIndex,
            reference = state.referencePoint.value,
            complement = state.complement.value,
            city = state.town.value,
            state = state.addressState.value,
            neighbourhood = state.district.value
        )
    }
}
