/*
 * Routes account calls to two data sources. Personal info and address deletion go to the network
 * source, while premium status is read from the local source.
 */
package com.norsania.norsania.domain.myaccount.personal.repository

import com.norsania.norsania.data.myaccount.local.MyAccountLocalDataSource
import com.norsania.norsania.data.myaccount.network.MyAccountNetworkDataSource
import com.norsania.norsania.domain.myaccount.personal.model.PersonalInfo
import javax.inject.Inject
import rx.Completable
import rx.Single

class MyAccountRepository @Inject constructor(private val ds: MyAccountNetworkDataSource,
                                              private val dsLocal: MyAccountLocalDataSource) {

    fun getMyAccountInfo(): Single<PersonalInfo> = ds.getInfo()

    /**
     * Completes with no value, and pk is handed to the network source unchanged.
     */
    fun deleteAddress(pk: String): Completable =
            ds.deleteAddress(pk)

    fun isPremium(): Single<Boolean> = dsLocal.getIsPremium()
}
