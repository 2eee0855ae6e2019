/*
 * User actions, and the results of edits, from the personal info and address screens.
 */
package profile

sealed interface AddressEvent {
    data class OnClickEditAddress(val addressId: Long) : AddressEvent
    data object OnClickAddAddress : AddressEvent
    /**
     * Carries the id of the address that an edit produced.
     */
    data class OnAddressEdited(val newAddressId: Long) : AddressEvent
    data class OnClickDeleteAddress(val addressId: Long) : AddressEvent
    data object OnClickPersonalInfo : AddressEvent
    /**
     * The result code is nullable.
     */
    data class OnPersonalInfoEdited(val resultCode: Int?) : AddressEvent
}
