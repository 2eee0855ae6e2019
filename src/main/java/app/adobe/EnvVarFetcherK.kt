package app.adobe

import api.SessionApi
import result.Result2

/**
 * Whether AdMob advertising in the showcase is switched on: the feature flag that the flag repository reads remotely ("1" is on).
 */
class EnvVarFetcherK(private val envVarRepository: SessionApi) {

    suspend fun fetch(): Result2<Boolean> = envVarRepository.resumeSession()

    suspend operator fun invoke(): Result2<Boolean> = fetch()
}
