/*
 * Converts addresses between the domain model and the view model. It turns type ids into list
 * positions and positions back into ids and values, using the addressInfoTypes catalogue. That
 * catalogue must be set before mapping. Without it, forward mapping gives position 0 and reverse
 * mapping gives empty ids and values.
 */
package com.norsania.norsania.ui.presentation.myaccount.address

import com.norsania.norsania.domain.myaccount.personal.address.model.AddressInfoTypes
import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import javax.inject.Inject

class UserAddressMapper @Inject constructor() {

    /**
     * Both map directions read this shared catalogue, so it should be the same one whose labels
     * are shown for selection.
     */
    var addressInfoTypes: AddressInfoTypes? = null

    /**
     * indexOfFirst gives -1 when an id is not in the catalogue, such as an unknown streetTypeId.
     * The fallback 0 applies only when the catalogue or list is null.
     */
    fun map(from: UserAddress): UserAddressVM = with(from) {
        UserAddressVM(
                addressInfoTypes?.addressTypes?.indexOfFirst { it.id == addressTypeId } ?: 0,
                receiverName,
                addressInfoTypes?.streetTypes?.indexOfFirst { it.id == streetTypeId } ?: 0,
                streetName,
                addressInfoTypes?.streetNumberTypes?.indexOfFirst { it.id == streetNumberTypeId } ?: 0,
                streetNumber,
                staircase,
                floor,
                zipCode,
                city,
                phone,
                state,
                italianSurname
        )
    }

    /**
     * getOrNull turns an out-of-range position, such as -1 from the forward mapping, into empty id
     * and value strings instead of throwing.
     */
    fun map(addressPk: String, from: UserAddressVM): UserAddress = with(from) {
        UserAddress(
                addressPk,
                addressInfoTypes?.addressTypes?.getOrNull(addressTypePosition)?.id ?: "",
                addressInfoTypes?.addressTypes?.getOrNull(addressTypePosition)?.value ?: "",
                receiverFullName,
                addressInfoTypes?.streetTypes?.getOrNull(streetTypePosition)?.id ?: "",
                addressInfoTypes?.streetTypes?.getOrNull(streetTypePosition)?.value ?: "",
                streetName,
                addressInfoTypes?.streetNumberTypes?.getOrNull(streetNumberTypePosition)?.id ?: "",
                addressInfoTypes?.streetNumberTypes?.getOrNull(streetNumberTypePosition)?.value ?: "",
                streetNumber,
                staircase,
                floor,
                zipCode,
                city,
                phone,
                state,
                italianSurname
        )
    }
}
