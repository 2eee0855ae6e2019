package address.form

import address.MemberAddress

/**
 * What the address form reports to its screen: a confirmed address to save, or a tap on the CEP
 * field with its current value.
 */
sealed interface FormAddressEvent {
    data class SaveAddress(val memberAddress: MemberAddress) : FormAddressEvent

    data class ZipCodeChanged(val cep: String) : FormAddressEvent
}
