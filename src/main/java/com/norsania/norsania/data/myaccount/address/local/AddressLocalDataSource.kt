/*
 * Keeps the user's addresses in the shared MyaccountData singleton. Reads return a copy in a
 * Single, while delete, edit and create change that shared list in place and return null until
 * putAddresses has stored one.
 */
package com.norsania.norsania.data.myaccount.address.local

import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress
import com.norsania.norsania.model.myaccount.MyaccountData
import javax.inject.Inject
import rx.Single

class AddressLocalDataSource
@Inject constructor() {
    private var userAddresses: List<UserAddress>? = null

    private fun getUserAddresses(): MutableList<UserAddress>? = MyaccountData.sharedInstance().userAddresses

    fun getAddresses(): Single<List<UserAddress>> =
            Single.defer {
                // Deferred, so the singleton is read at each subscription; toList hands out a copy
                // that later edits leave unchanged.
                getUserAddresses()?.let { Single.just(it.toList()) }
                        ?: Single.error(Exception("No local user address(es) is present."))
            }


    fun putAddresses(addresses: List<UserAddress>) {
        MyaccountData.sharedInstance().setUserAddresses(addresses.toMutableList())
    }


    // True if any address with that pk was removed, false if none matched.
    fun deleteAddress(addressPk: String): Boolean? =
            getUserAddresses()?.removeAll { it.pk == addressPk }

    fun editAddress(userAddress: UserAddress): List<UserAddress>? =
            getUserAddresses()?.apply {
                val elementIndex = indexOfFirst { it.pk == userAddress.pk }
                // An unknown pk leaves the list as it is.
                if (elementIndex != -1) {
                    set(index = elementIndex, element = userAddress)
                }
            }

    fun createAddress(userAddress: UserAddress): Boolean? =
            getUserAddresses()?.add(userAddress)

}
