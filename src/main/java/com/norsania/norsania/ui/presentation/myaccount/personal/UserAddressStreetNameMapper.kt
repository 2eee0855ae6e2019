/*
 * Passes the street fields of a stored user address or an order shipping to the formatter in the
 * same order, so both sources give the same street line layout.
 */
package com.norsania.norsania.ui.presentation.myaccount.personal

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.marketplace.ws.model.jsonApi.checkout.orders.OrderShipping

import javax.inject.Inject

class UserAddressStreetNameMapper @Inject constructor(
    private val userAddressStreetNameFormatter: UserAddressStreetNameFormatter
) {
    fun map(from: UserAddress) = userAddressStreetNameFormatter.formatStreetName(
        from.streetDescription,
        from.streetName,
        from.streetNumber,
        from.staircase,
        from.floor
    )

    /**
     * For a shipping, addressType fills the street type slot and address fills the street name.
     */
    fun map(from: OrderShipping) = userAddressStreetNameFormatter.formatStreetName(
        from.addressType,
        from.address,
        from.number,
        from.staircase,
        from.floor
    )
}
