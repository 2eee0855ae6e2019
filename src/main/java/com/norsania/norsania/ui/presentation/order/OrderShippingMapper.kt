/*
 * Maps an OrderShipping into display text: a view model with full name, formatted street line, zip
 * plus city and phone, and a four-line label built from that view model. The street type text
 * comes from addressInfoTypes, which callers must set before mapping.
 */
package com.norsania.norsania.ui.presentation.order

import com.norsania.norsania.domain.myaccount.personal.address.model.AddressInfoTypes
import com.norsania.norsania.marketplace.ws.model.jsonApi.checkout.orders.OrderShipping
import com.norsania.norsania.ui.presentation.myaccount.personal.UserAddressStreetNameFormatter
import javax.inject.Inject

class OrderShippingMapper @Inject constructor(
  private val userAddressStreetNameFormatter: UserAddressStreetNameFormatter
) {

  var addressInfoTypes: AddressInfoTypes? = null

  fun mapToVM(
    from: OrderShipping
  ): OrderShippingVM = OrderShippingVM(
      listOf(from.firstName, from.lastName).joinToString(" "),
      userAddressStreetNameFormatter.formatStreetName(
          addressInfoTypes?.getStreetTypeDescriptionByPosition(from.roadType) ?: "",
          from.address,
          from.number,
          from.staircase,
          from.floor
      ),
      listOf(from.zipCode, from.city).joinToString(" "),
      from.phoneNumber
  )

  fun mapToLabel(
    from: OrderShipping
  ): String = mapToVM(from).run {
    listOf(this.fullName, this.address, this.zipCodeAndCity, this.phone).joinToString("\n")
  }
}
