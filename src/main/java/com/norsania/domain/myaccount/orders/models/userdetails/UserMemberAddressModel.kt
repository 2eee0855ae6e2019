/*
 * Holds one saved address of a member as plain fields, Serializable so it can be serialized
 * together with the UserMemberModel list that contains it.
 */
package com.norsania.domain.myaccount.orders.models.userdetails

import java.io.Serializable

data class UserMemberAddressModel(
    val addressId: Long,
    val addressClientName: String,
    val addressName: String,
    val addressNumber: String,
    val addressHouseFraction: String,
    val addressHouseFloor: String,
    val addressZipCode: String,
    val addressCity: String,
    val addressClientPhone: String
) : Serializable
