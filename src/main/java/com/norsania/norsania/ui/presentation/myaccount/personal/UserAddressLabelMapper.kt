/*
 * Builds one-line address labels either from a stored user address, via the street name mapper, or
 * from an order shipping, whose street type text is looked up in addressInfoTypes; every label
 * gets allowDelete false.
 */
package com.norsania.norsania.ui.presentation.myaccount.personal

import com.norsania.domain.base.ListMapper
import com.norsania.norsania.domain.myaccount.personal.address.model.AddressInfoTypes
import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.marketplace.ws.model.jsonApi.checkout.orders.OrderShipping

import javax.inject.Inject

class UserAddressLabelMapper @Inject constructor(
    private val userAddressStreetNameMapper: UserAddressStreetNameMapper
) : ListMapper<UserAddress, UserAddressLabelVM> {

    /**
     * Set this before mapping an OrderShipping, otherwise the street type part of the label is
     * empty.
     */
    var addressInfoTypes: AddressInfoTypes? = null

    override fun map(from: UserAddress) = UserAddressLabelVM(
        from.pk,
        userAddressStreetNameMapper.map(from) + ", ${from.zipCode} ${from.city}",
        false
    )

    fun map(from: OrderShipping): UserAddressLabelVM {

        val streetTypeDescription = addressInfoTypes?.getStreetTypeDescriptionByPosition(from.roadType).orEmpty()

        // Example: street type Calle, address Mayor, number 3, zip 28013, city Madrid gives "Calle
        // Mayor 3, 28013 Madrid"; shipping labels carry an empty pk.
        val addressDescription = "$streetTypeDescription ${from.address} ${from.number}, ${from.zipCode} ${from.city}"
        return UserAddressLabelVM("", addressDescription, false)
    }
}
