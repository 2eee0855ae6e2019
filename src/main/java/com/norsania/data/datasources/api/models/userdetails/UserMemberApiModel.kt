/*
 * Gson model holding a member's address list; it stays null when memberAddresses is absent.
 */
package com.norsania.data.datasources.api.models.userdetails

import com.google.gson.annotations.SerializedName

data class UserMemberApiModel(
        @SerializedName("memberAddresses") val addressList: List<UserMemberAddressApiModel>? = null)
