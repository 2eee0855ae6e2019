/*
 * Reads addresses from local storage first and falls back to the network, storing each network
 * result locally. Create, edit and delete go to the network first and are mirrored locally only
 * after the network call completes. The address info types are fetched from three network calls
 * that are combined into one result.
 */
package com.norsania.norsania.domain.myaccount.personal.address.repository

import com.norsania.norsania.data.myaccount.address.local.AddressLocalDataSource
import com.norsania.norsania.data.myaccount.address.network.AddressInfoTypeNetworkDataSource
import com.norsania.norsania.data.myaccount.address.network.AddressNetworkDataSource
import com.norsania.norsania.domain.myaccount.personal.address.model.AddressInfoTypes
import com.norsania.norsania.domain.myaccount.personal.address.model.UserAddress

import javax.inject.Inject

import rx.Completable
import rx.Single

class AddressRepository @Inject constructor(
        private val addressNetworkDataSource: AddressNetworkDataSource,
        private val addressLocalDataSource: AddressLocalDataSource,
        private val addressInfoTypeNetworkDataSource: AddressInfoTypeNetworkDataSource
) {

    /**
     * When forceNetwork is true, the local source is skipped. Otherwise the network is used only
     * if the local read errors. A local read that succeeds with an empty list is returned as it is
     * and does not trigger the fallback.
     */
    fun getUserAddresses(forceNetwork: Boolean = false): Single<List<UserAddress>> {
        // doOnSuccess saves the fetched list locally before the subscriber receives it, so any
        // successful network read refreshes the cache.
        val flowOnlyNetwork = addressNetworkDataSource.getAddresses()
                .doOnSuccess { addressLocalDataSource.putAddresses(it) }
        return when (forceNetwork) {
            true -> flowOnlyNetwork
            else -> addressLocalDataSource.getAddresses().onErrorResumeNext(flowOnlyNetwork)
        }
    }

    /**
     * doOnCompleted runs only if the network delete succeeds. On a network error the local copy
     * stays, so the cache keeps matching the server. Edit and create follow the same order.
     */
    fun deleteAddress(addressPk: String): Completable {
        return addressNetworkDataSource.deleteAddress(addressPk)
                .doOnCompleted { addressLocalDataSource.deleteAddress(addressPk) }
    }

    fun editAddress(userAddress: UserAddress): Completable {
        return addressNetworkDataSource.editAddress(userAddress)
                .doOnCompleted { addressLocalDataSource.editAddress(userAddress) }
    }

    fun createAddress(userAddress: UserAddress): Completable {
        return addressNetworkDataSource.createAddress(userAddress)
                .doOnCompleted { addressLocalDataSource.createAddress(userAddress) }
    }

    /**
     * zip emits once, after all three requests succeed. If any one of them fails, the whole Single
     * fails and no partial AddressInfoTypes is built.
     */
    fun getAddressInfoTypes(): Single<AddressInfoTypes> {
        return Single.zip(addressInfoTypeNetworkDataSource.getStreetNumberTypes(),
                addressInfoTypeNetworkDataSource.getStreetTypes(),
                addressInfoTypeNetworkDataSource.getAddressTypes()) { streetNumberTypes, streetTypes, addressTypes ->
                    AddressInfoTypes(streetNumberTypes, streetTypes, addressTypes)
                }
    }

}
