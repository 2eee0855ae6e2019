/*
 * Unwraps a member response and keeps only its address list, mapping each address through
 * UserMemberAddressMapper into a UserMemberModel.
 */
package com.norsania.data.datasources.api.mappers.userdetails

import com.norsania.data.datasources.api.models.generic.FrontCommonResponseApiModel
import com.norsania.data.datasources.api.models.userdetails.UserMemberApiModel
import com.norsania.domain.base.Mapper
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import javax.inject.Inject

open class UserMemberMapper @Inject constructor(
    private val userMemberAddressMapper: UserMemberAddressMapper
) :
    Mapper<@JvmSuppressWildcards FrontCommonResponseApiModel<UserMemberApiModel>, UserMemberModel> {

    /**
     * A null data or a null addressList gives an empty address list rather than failing.
     */
    override fun map(
        from: @JvmSuppressWildcards FrontCommonResponseApiModel<UserMemberApiModel>
    ): UserMemberModel =
        UserMemberModel(
            addressList = userMemberAddressMapper.map(from.data?.addressList.orEmpty())
        )

}
