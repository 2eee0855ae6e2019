package addressmodel

import events.UiEvent

/** One-shot events of the checkout's address selection: leave, or open the address form. */
sealed interface AddressIntent : UiEvent {
    data object GoBack : AddressIntent

    /** A null id opens an empty form for a new address; an id opens that address for editing. */
    data class OpenAddressForm(val addressId: String? = null) : AddressIntent
}
