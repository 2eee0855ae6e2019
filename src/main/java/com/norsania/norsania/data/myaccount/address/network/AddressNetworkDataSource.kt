/*
 * Reads and writes the user's addresses through MyAccountManager, with MemberAddressMapper
 * converting between the server's MemberAddress and the domain UserAddress. Writes send the mapped
 * parameter map.
 */
package com.norsania.norsania.data.myaccount.address.network

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.manager.MyAccountManager
import javax.inject.Inject
import rx.Completable
import rx.Single

class AddressNetworkDataSource
@Inject constructor(private val myAccountManager: MyAccountManager,
                    private val memberAddressMapper: MemberAddressMapper) {

    // Takes the address list from the user data response and maps it to UserAddress objects.
    fun getAddresses(): Single<List<UserAddress>> =
            myAccountManager
                    .userData
                    .map { memberAddressMapper.map(it.addressList) }
                    .toSingle()

    fun deleteAddress(userAddressPk: String): Completable = myAccountManager.deleteAddress(userAddressPk)

    // toCompletable discards the server's reply, so callers see only success or failure.
    fun editAddress(userAddress: UserAddress): Completable =
            myAccountManager
                    .editUserAddress(memberAddressMapper.map(userAddress))
                    .toCompletable()

    fun createAddress(userAddress: UserAddress): Completable =
            myAccountManager
                    .addUserAddress(memberAddressMapper.map(userAddress))
                    .toCompletable()

}
