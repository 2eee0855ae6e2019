/*
 * Reads boolean feature flags from Firebase Remote Config as RxJava Singles. The constructor sets
 * the fetch interval and the in-app defaults once. Each flag request then fetches, activates, and
 * reads the key named by a FirebaseRemoteConfigProperties entry. Because the work sits inside
 * Single.create, a fetch starts on each subscription, not when the method is called.
 */
package com.norsania.data.datasources.firebase

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.norsania.data.R
import com.norsania.data.datasources.api.contracts.FirebaseDataSourceContract
import com.norsania.data.datasources.firebase.FirebaseRemoteConfigProperties.ENABLED_3DS
import com.norsania.data.datasources.firebase.FirebaseRemoteConfigProperties.ENABLED_FACEBOOK_LOGIN
import com.norsania.data.datasources.firebase.FirebaseRemoteConfigProperties.ENABLED_RECOMMENDATIONS
import io.reactivex.Single
import javax.inject.Inject

class FirebaseDataSource @Inject constructor(
        private val firebaseRemoteConfig: FirebaseRemoteConfig
) : FirebaseDataSourceContract {

    init {
        with(firebaseRemoteConfig) {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(FETCH_CACHE_TIME)
                    .build()
            // Neither asynchronous setter is awaited, so a fetch started right after construction
            // may run before they take effect.
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    override fun is3dsEnabled() = getRemoteConfigProperty(ENABLED_3DS)

    override fun isRecommendationEnabled() = getRemoteConfigProperty(ENABLED_RECOMMENDATIONS)

    override fun isFacebookLoginEnabled() = getRemoteConfigProperty(ENABLED_FACEBOOK_LOGIN)

    private fun getRemoteConfigProperty(property: FirebaseRemoteConfigProperties): Single<Boolean> {
        return Single.create { emitter ->

            val task = firebaseRemoteConfig.fetch(FETCH_CACHE_TIME)

            task
                    .addOnSuccessListener {
                        if (task.isSuccessful) {
                            // activate() is asynchronous, so the flag is read once it completes.
                            firebaseRemoteConfig.activate().addOnCompleteListener {
                                // Reads the active value; if the key was never fetched, getBoolean
                                // returns the XML default set in init, or false when no default
                                // exists.
                                val isEnabled = firebaseRemoteConfig.getBoolean(property.key)
                                Log.d(TAG, "${property.key} after fetch: $isEnabled")
                                emitter.onSuccess(isEnabled)
                            }
                        } else {
                            emitter.onSuccess(false)
                        }
                    }
                    .addOnFailureListener { emitter.onError(it) }
        }
    }

    companion object {
        /**
         * Serves as both the minimum fetch interval and the cache expiration for each fetch, in
         * seconds, so a repeat fetch within 100 seconds uses cached values.
         */
        private const val FETCH_CACHE_TIME = 100L
        private const val TAG = "FirebaseDataSource"
    }

}
