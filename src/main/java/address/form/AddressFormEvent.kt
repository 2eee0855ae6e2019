/*
 * Defines the closed set of actions the address form can emit. Each text-field edit carries the
 * field's new raw text as a String. Choices made in pickers carry the chosen object instead: an
 * Address, a DropDownItem or a segmented option. Because the interface is sealed, a Kotlin `when`
 * over it can be exhaustive without an else branch.
 */
package address.form

import app.address6.Address
import app.dropdown.DropDownItem
import ui.segmented.SegmentedOptionButtonState

sealed interface AddressFormEvent {
    /**
     * A data object because confirming needs no payload, and it still gets readable toString and
     * equality.
     */
    data object OnClickConfirm : AddressFormEvent

    data class OnCEPChanged(val cep: String) : AddressFormEvent
    /**
     * Unlike OnCEPChanged and OnClickCEP, which carry text, this carries a whole Address, so a
     * handler can fill several fields from one choice.
     */
    data class OnCEPSelected(val cep: Address) : AddressFormEvent
    data class OnClickCEP(val cep: String) : AddressFormEvent
    data class OnStreetNameChanged(val streetName: String) : AddressFormEvent
    data class OnReceiverFullNameChanged(val fullName: String) : AddressFormEvent
    data class OnReceiverCPFChanged(val cpf: String) : AddressFormEvent
    data class OnReceiverPhoneChanged(val phone: String) : AddressFormEvent
    data class OnComplementChanged(val complement: String) : AddressFormEvent
    data class OnReferencePointChanged(val referencePoint: String) : AddressFormEvent
    data class OnDistrictChanged(val district: String) : AddressFormEvent
    data class OnStreetNumberChanged(val streetNumber: String) : AddressFormEvent
    data class OnTownChanged(val town: String) : AddressFormEvent
    data class OnSelectAddressType(
        val selectedItem: DropDownItem
    ) : AddressFormEvent
    data class OnStreetNumberTypeSelected(
        val option: SegmentedOptionButtonState
    ) : AddressFormEvent
}
