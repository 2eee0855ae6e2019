/*
 * Network-side account source that forwards address deletion to MyAccountManager and turns its
 * user data stream into domain PersonalInfo.
 */
package com.norsania.norsania.data.myaccount.network

import com.norsania.norsania.domain.myaccount.personal.model.PersonalInfo
import com.norsania.norsania.manager.MyAccountManager

import javax.inject.Inject

import rx.Completable
import rx.Single

class MyAccountNetworkDataSource @Inject constructor(
    private val myAccountManager: MyAccountManager,
    private val myAccountMapper: MyAccountMapper
) {
    fun deleteAddress(pk: String): Completable = myAccountManager.deleteAddress(pk)

    /**
     * Maps each emitted bean through MyAccountMapper and converts the result to a Single.
     */
    fun getInfo(): Single<PersonalInfo> = myAccountManager.userData.map {
        myAccountMapper.map(it)
    }.toSingle()
}
