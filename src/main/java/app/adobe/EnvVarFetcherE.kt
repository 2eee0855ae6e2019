package app.adobe

import api.SessionApi
import result.Result2

/**
 * Whether GarlaLor (favourite brands) is switched on: the feature flag that the flag repository reads remotely ("1" is on).
 */
class EnvVarFetcherE(private val envVarRepository: SessionApi) {

    suspend fun fetch(): Result2<Boolean> = envVarRepository.renewSession()

    suspend operator fun invoke(): Result2<Boolean> = fetch()
}
