/*
 * Reads feature flags and settings from Firebase Remote Config; every accessor first runs
 * fetchAndActivate and then reads one key. The suspend accessors await the task and wrap either
 * the value or any exception in a DataResult. The two JSON-valued keys are then parsed in a map
 * step. The two login flags instead return an RxJava Single driven by the task's completion
 * listener. The init block configures the shared FirebaseRemoteConfig instance, so every accessor
 * uses its fetch interval, timeout and XML defaults.
 */
package com.norsania.norsania.data.datasources.firebase

import app.model.enums.UpdatePriority
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norsania.br.R
import com.norsania.domain.models.catalog.SortOption
import com.norsania.norsania.model.login.AppUpdateData
import app.errors.ApiError
import kotlinx.coroutines.tasks.await
import logging.Logger
import app.update.UpdatePriorityMapper
import app.stream.StreamOperators as RemoteConfigDataSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import result.Result2 as DataResult
import result.ResultFactory

class FirebaseDataSource(
    private val gson: Gson,
    private val appUpdateMapper: UpdatePriorityMapper,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : RemoteConfigDataSource {

    init {
        // With a 100-second minimum fetch interval, a fetchAndActivate within 100 seconds of the
        // previous fetch is served from cached values rather than the network, which keeps the
        // per-call fetches below cheap. The 5-second timeout bounds how long a fetch can keep an
        // awaiting coroutine suspended.
        val settings = FirebaseRemoteConfigSettings
            .Builder()
            .setMinimumFetchIntervalInSeconds(100L)
            .setFetchTimeoutInSeconds(5L)
            .build()

        firebaseRemoteConfig.setConfigSettingsAsync(settings)
        // The XML defaults supply values for keys absent from the fetched config.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override suspend fun isChatbotEnabled(): DataResult<Boolean> {
        val remoteKey = RemoteConfigKey.ENABLED_CHATBOT.key
        return try {
            // await suspends until the task ends and rethrows its exception, so a failed or
            // timed-out fetch lands in the catch below instead of yielding a cached value.
            firebaseRemoteConfig.fetchAndActivate().await()
            // getBoolean yields false for a key with neither a fetched nor a default value.
            val enabledChatBot = firebaseRemoteConfig.getBoolean(remoteKey).also {
                Logger.logger.debug("$remoteKey after fetch: $it")
            }
            // A non-null success is returned as is; only a null from the factory falls back to
            // UnknownError.
            ResultFactory.success(enabledChatBot)
                ?: ResultFactory.failure(ApiError.UnknownError)
        } catch (e: Exception) {
            Logger.logger.error(e, "Error fetching remote config property")
            // Any exception becomes a ServerError carrying its message, or an empty message when
            // the exception has none.
            ResultFactory.failure(ApiError.ServerError(e.message.orEmpty()))
        }
    }

    override suspend fun getMediaPersonalizationCriteria(): DataResult<String> {
        val remoteKey = RemoteConfigKey.MEDIA_PERSONALIZATION_CRITERIA.key
        return try {
            firebaseRemoteConfig.fetchAndActivate().await()
            // An unset key reads as an empty string, which is returned as a success without being
            // checked.
            val mediaPersonalizationCriteria = firebaseRemoteConfig.getString(remoteKey).also {
                Logger.logger.debug("$remoteKey after fetch: $it")
            }
            ResultFactory.success(mediaPersonalizationCriteria)
                ?: ResultFactory.failure(ApiError.UnknownError)
        } catch (e: Exception) {
            Logger.logger.error(e, "Error fetching remote config property")
            ResultFactory.failure(ApiError.ServerError(e.message.orEmpty()))
        }
    }

    /**
     * The key holds a JSON string that the map step parses into SortOption objects. Malformed JSON
     * yields an empty list, so callers get no options rather than an error.
     */
    override suspend fun getTorrotiaSortOptions(): DataResult<List<SortOption>> {
        val remoteKey = RemoteConfigKey.SORT_OPTIONS.key
        return try {
            firebaseRemoteConfig.fetchAndActivate().await()
            val sortOptions = firebaseRemoteConfig.getString(remoteKey).also {
                Logger.logger.debug("$remoteKey after fetch: $it")
            }
            ResultFactory.success(sortOptions)
                ?: ResultFactory.failure(ApiError.UnknownError)
        } catch (e: Exception) {
            Logger.logger.error(e, "Error fetching remote config property")
            ResultFactory.failure(ApiError.ServerError(e.message.orEmpty()))
        }.map { result ->
            try {
                // The type token keeps the List<SortOption> element type, which a plain class
                // literal would lose to erasure.
                // Gson reads an unset key's "" as null: no sort options then.
                gson.fromJson(result, SortOptionListTypeToken().type) ?: emptyList()
            } catch (e: JsonSyntaxException) {
                Logger.logger.error(e, "Error parsing sort options")
                emptyList()
            }
        }
    }

    /**
     * Parses the latest-update JSON and asks the mapper for a priority only when the advertised
     * Android version code is above 11827.
     */
    override suspend fun getAppUpdatePriority(): DataResult<UpdatePriority> {
        val remoteKey = RemoteConfigKey.LATEST_APP_UPDATE.key
        return try {
            firebaseRemoteConfig.fetchAndActivate().await()
            val latestAppUpdate = firebaseRemoteConfig.getString(remoteKey).also {
                Logger.logger.debug("$remoteKey after fetch: $it")
            }
            ResultFactory.success(latestAppUpdate)
                ?: ResultFactory.failure(ApiError.UnknownError)
        } catch (e: Exception) {
            Logger.logger.error(e, "Error fetching remote config property")
            ResultFactory.failure(ApiError.ServerError(e.message.orEmpty()))
        }.map { data ->
            try {
                val appUpdateData = gson.fromJson(data, AppUpdateData::class.java)
                val androidData = appUpdateData.android
                val latestVersion = androidData.versionCode
                // For example, versionCode 11828 goes to the mapper, while 11827 or lower yields
                // NO_PRIORITY without consulting it.
                val priority = if (latestVersion > 11827) {
                    appUpdateMapper.mapPriority(androidData)
                } else {
                    UpdatePriority.NO_PRIORITY
                }
                priority
            } catch (e: Exception) {
                Logger.logger.error(e, "Error parsing app update data")
                UpdatePriority.NO_PRIORITY
            }
        }
    }

    override suspend fun getPdpPersonalization(): DataResult<String> {
        val remoteKey = RemoteConfigKey.ENABLED_PDP_PERSONALIZATION.key
        return try {
            firebaseRemoteConfig.fetchAndActivate().await()
            val pdpPersonalization = firebaseRemoteConfig.getString(remoteKey).also {
                Logger.logger.debug("$remoteKey after fetch: $it")
            }
            ResultFactory.success(pdpPersonalization)
                ?: ResultFactory.failure(ApiError.UnknownError)
        } catch (e: Exception) {
            Logger.logger.error(e, "Error fetching remote config property")
            ResultFactory.failure(ApiError.ServerError(e.message.orEmpty()))
        }
    }

    override suspend fun isPhoneRequired(): DataResult<Boolean> {
        val remoteKey = RemoteConfigKey.REQUIRED_PHONE.key
        return try {
            firebaseRemoteConfig.fetchAndActivate().await()
            val phoneRequirementEnabled = firebaseRemoteConfig.getBoolean(remoteKey).also {
                Logger.logger.debug("$remoteKey after fetch: $it")
            }
            ResultFactory.success(phoneRequirementEnabled)
                ?: ResultFactory.failure(ApiError.UnknownError)
        } catch (e: Exception) {
            Logger.logger.error(e, "Error fetching remote config property")
            ResultFactory.failure(ApiError.ServerError(e.message.orEmpty()))
        }
    }

    /**
     * Single.create is lazy: the fetch starts only on subscription, once per subscriber. The
     * task's completion listener then emits the flag or passes the failure to emitFetchError.
     */
    override fun isGoogleLoginEnabled(): Single<Boolean> {
        val remoteKey = RemoteConfigKey.ENABLED_GOOGLE_LOGIN
        return Single.create { emitter ->
            val fetchTask = firebaseRemoteConfig.fetchAndActivate()
            fetchTask.addOnCompleteListener {
                // A failed fetch does not fall back to cached or default values; it errors the
                // Single.
                if (it.isSuccessful) {
                    firebaseRemoteConfig.getBoolean(remoteKey.key)
                        .also { enabledGoogleLogin ->
                            Logger.logger.debug("${remoteKey.key} after fetch: $enabledGoogleLogin")
                            emitter.onSuccess(enabledGoogleLogin)
                        }
                } else {
                    emitFetchError(emitter, it)
                }
            }
        }
    }

    /**
     * Mirrors isGoogleLoginEnabled for the Facebook flag, with the same per-subscription fetch and
     * error path.
     */
    override fun isFacebookLoginEnabled(): Single<Boolean> {
        val remoteKey = RemoteConfigKey.ENABLED_FACEBOOK_LOGIN
        return Single.create { emitter ->
            val fetchTask = firebaseRemoteConfig.fetchAndActivate()
            fetchTask.addOnCompleteListener {
                if (it.isSuccessful) {
                    firebaseRemoteConfig.getBoolean(remoteKey.key)
                        .also { enabledFacebookLogin ->
                            Logger.logger.debug("${remoteKey.key} after fetch: $enabledFacebookLogin")
                            emitter.onSuccess(enabledFacebookLogin)
                        }
                } else {
                    emitFetchError(emitter, it)
                }
            }
        }
    }

    /**
     * Same fetch-then-read flow as the other string accessors; the criteria string is returned
     * unparsed.
     */
    override suspend fun getMosaicPersonalizationCriteria(): DataResult<String> {
        val remoteKey = RemoteConfigKey.MOSAIC_PERSONALIZATION_CRITERIA.key
        return try {
            firebaseRemoteConfig.fetchAndActivate().await()
            val mosaicPersonalizationCriteria = firebaseRemoteConfig.getString(remoteKey).also {
                Logger.logger.debug("$remoteKey after fetch: $it")
            }
            ResultFactory.success(mosaicPersonalizationCriteria)
                ?: ResultFactory.failure(ApiError.UnknownError)
        } catch (e: Exception) {
            Logger.logger.error(e, "Error fetching remote config property")
            ResultFactory.failure(ApiError.ServerError(e.message.orEmpty()))
        }
    }

    /**
     * Calling onError on a disposed emitter would send the error to RxJava's global error handler
     * instead of a subscriber.
     */
    private fun emitFetchError(emitter: SingleEmitter<Boolean>, it: Task<Boolean>) {
        // Skip emitting when the subscriber is already gone
        if (!emitter.isDisposed) {
            // A failed Task can report a null exception while onError needs a throwable, so
            // UnsupportedOperationException is emitted in that case.
            val exception = it.exception ?: UnsupportedOperationException()
            emitter.onError(exception)
        }
    }

    private companion object
}
