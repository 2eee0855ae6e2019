/*
 * Wraps the member's address list, which GetReturnableDataUseCase attaches to the returnable data.
 */
package com.norsania.domain.myaccount.orders.models.userdetails

import java.io.Serializable

data class UserMemberModel(
    val addressList: List<UserMemberAddressModel>
) : Serializable
