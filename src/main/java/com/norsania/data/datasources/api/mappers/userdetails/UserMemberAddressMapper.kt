/*
 * Converts one API member address into its domain model. A missing id becomes 0L and every missing
 * text field becomes an empty string. UserMemberMapper passes it whole address lists.
 */
package com.norsania.data.datasources.api.mappers.userdetails

import com.norsania.data.datasources.api.mappers.formatPhoneNumber
import com.norsania.data.datasources.api.models.userdetails.UserMemberAddressApiModel
import com.norsania.domain.base.ListMapper
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberAddressModel
import javax.inject.Inject

class UserMemberAddressMapper @Inject constructor() :
    ListMapper<UserMemberAddressApiModel, UserMemberAddressModel> {

    override fun map(from: UserMemberAddressApiModel): UserMemberAddressModel {
        // The names shift between models. The API addressName becomes addressClientName, and
        // addressStreetName and addressStreetNumber become addressName and addressNumber. A null
        // phone skips formatPhoneNumber and yields an empty string.
        return UserMemberAddressModel(
            addressId = from.addressId ?: 0L,
            addressClientName = from.addressName.orEmpty(),
            addressName = from.addressStreetName.orEmpty(),
            addressNumber = from.addressStreetNumber.orEmpty(),
            addressHouseFraction = from.addressHouseFraction.orEmpty(),
            addressHouseFloor = from.addressHouseFloor.orEmpty(),
            addressZipCode = from.addressZipCode.orEmpty(),
            addressCity = from.addressCity.orEmpty(),
            addressClientPhone = from.addressPhone?.formatPhoneNumber().orEmpty()
        )
    }
}
