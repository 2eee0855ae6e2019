/*
 * Reads the switches for experimental features. Some read a flag from the shared account data,
 * some are fixed values, and one checks the current country against a list. The two instance
 * methods give their answer as an Observable; the other members return a plain Boolean.
 */
package com.norsania.norsania.utils

import com.norsania.norsania.app.Country
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.model.myaccount.MyaccountData
import rx.Emitter
import rx.Observable

class ABTestManager {

    companion object {
        /**
         * With this list empty, isGatoEnabled returns false for every country.
         */
        private val gatoEnabledCountries = listOf<Country>()

        @JvmStatic
        fun isAddressRecommenderActive(): Boolean {
            return MyaccountData.sharedInstance().isShowAddressRecommender
        }

        @JvmStatic
        fun isGatoEnabled(): Boolean {
            return DomainData.Instance.country in gatoEnabledCountries
        }
    }

    fun isSharedActive(): Observable<Boolean> {
        // Emits true once with no backpressure handling and never calls onCompleted.
        return Observable.create({ emitter: Emitter<Boolean> -> emitter.onNext(true) }, Emitter.BackpressureMode.NONE)
    }

    fun isSecondStepActive(): Observable<Boolean> {
        return Observable.create({ emitter: Emitter<Boolean> -> emitter.onNext(true) }, Emitter.BackpressureMode.NONE)
    }

    fun isTestABImages() = MyaccountData.sharedInstance().isTestABImages

    fun isFitAnalyticsActive() = false
}
