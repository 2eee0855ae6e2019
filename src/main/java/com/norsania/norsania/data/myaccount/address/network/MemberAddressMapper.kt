/*
 * Converts addresses in both directions between the server model MemberAddress and the domain
 * UserAddress. On reading, every null text field except pk becomes an empty string, so the domain
 * side holds no nulls. On writing, the UserAddress ids and texts are fed into
 * MemberDataAddressBuilder to produce the request parameter map.
 */
package com.norsania.norsania.data.myaccount.address.network

import com.norsania.domain.base.ListMapper
import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.model.myaccount.MemberAddress
import com.norsania.norsania.model.myaccount.MemberDataAddressBuilder
import javax.inject.Inject

/**
 * Implementing ListMapper lets AddressNetworkDataSource pass a whole addressList to map.
 */
class MemberAddressMapper
@Inject constructor(private val memberDataAddressBuilder: MemberDataAddressBuilder)
    : ListMapper<MemberAddress, UserAddress> {

    // Field names differ between the models: houseFraction becomes staircase, houseFloor becomes
    // floor and lastName1 becomes italianSurname. For example, a member whose city is null yields
    // a UserAddress with city "".
    override fun map(from: MemberAddress): UserAddress = UserAddress(
            pk = from.pk,
            addressTypeId = from.fkAdtypePK ?: "",
            addressTypeDescription = from.addressTypeValue ?: "",
            receiverName = from.name ?: "",
            streetTypeId = from.streetType ?: "",
            streetDescription = from.streetDescription ?: "",
            streetName = from.streetName ?: "",
            streetNumberTypeId = from.streetNumberType ?: "",
            streetNumberDescription = from.streetNumberDescription ?: "",
            streetNumber = from.streetNumber ?: "",
            staircase = from.houseFraction ?: "",
            floor = from.houseFloor ?: "",
            zipCode = from.zipCode ?: "",
            city = from.city ?: "",
            phone = from.phone ?: "",
            state = from.state ?: "",
            italianSurname = from.lastName1 ?: ""
    )

    // Builds the request parameters for an address write; the display-only *Description fields are not
    // sent, only their ids.
    fun map(from: UserAddress): Map<String, String> = memberDataAddressBuilder
            .pk(from.pk)
            .addressType(from.addressTypeId)
            .name(from.receiverName)
            .streetType(from.streetTypeId)
            .streetName(from.streetName)
            .streetNumberType(from.streetNumberTypeId)
            .streetNumber(from.streetNumber)
            .city(from.city)
            .phone(from.phone)
            .state(from.state)
            .zipCode(from.zipCode)
            .houseFloor(from.floor)
            .houseFraction(from.staircase)
            .lastName(from.italianSurname)
            .build()
}
