/*
 * Reads member data and premium status from the shared MyaccountData singleton and returns them as
 * Singles.
 */
package com.norsania.norsania.data.myaccount.local

import com.norsania.norsania.model.myaccount.MemberData
import com.norsania.norsania.model.myaccount.MyaccountData

import javax.inject.Inject

import rx.Single

class MyAccountLocalDataSource @Inject constructor() {

    /**
     * Errors when memberData is null or memberPK differs from pk.
     */
    fun getMemberData(pk: String): Single<MemberData> = with(MyaccountData.sharedInstance()) {
        val data = memberData.takeIf { memberPK == pk }
        data?.let { Single.just(it) } ?: Single.error(MemberDataNotFoundException())
    }

    /**
     * defer reads isPremium when subscribed to, not when this method is called.
     */
    fun getIsPremium(): Single<Boolean> = Single.defer { Single.just(MyaccountData.sharedInstance().isPremium) }
}
