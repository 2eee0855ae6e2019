/*
 * Builds the domain PersonalInfo from a MemberBean by handing member fields to MemberDataMapper
 * and the address list to MemberAddressMapper.
 */
package com.norsania.norsania.data.myaccount.network

import com.norsania.norsania.data.myaccount.address.network.MemberAddressMapper
import com.norsania.norsania.domain.myaccount.personal.model.PersonalInfo
import com.norsania.norsania.model.myaccount.MemberBean

import javax.inject.Inject

class MyAccountMapper @Inject constructor(
    private val memberDataMapper: MemberDataMapper,
    private val memberAddressMapper: MemberAddressMapper
) {

    /**
     * MyAccountNetworkDataSource.getInfo calls this for each fetched bean.
     */
    fun map(from: MemberBean) = with(from) {
        PersonalInfo(
            data = memberDataMapper.map(memberData),
            addresses = memberAddressMapper.map(addressList)
        )
    }
}
