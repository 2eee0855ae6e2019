package com.norsania.norsania.manager

import com.norsania.norsania.model.environment.EnvironmentPremiumDTO
import com.norsania.norsania.ws.retrofit.NetworkUtils
import com.norsania.norsania.ws.retrofit.api.EnvironmentApi

import javax.inject.Inject

import rx.Observable
import rx.schedulers.Schedulers

/**
 * Class representing all use cases in relation to misc/info data.
 */
class EnvironmentManager @Inject constructor(val environmentApi: EnvironmentApi) {


    companion object {
        /**
         * Feature flag for premium enabled.
         */
        const val PREMIUM_ENABLED = "premium.subscription.purchase.enabled"
    }


    /**
     * Get all the environment value for certain features in the app.
     */
    fun getEnvironmentValue(): Observable<EnvironmentPremiumDTO> {
        // Only the premium purchase flag is requested; HTTP errors and invalid payloads come out
        // as stream errors.
        return environmentApi.getEnvironmentValue(name = PREMIUM_ENABLED).subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
    }
}
