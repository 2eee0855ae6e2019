package app.adobe

import api.SessionApi
import result.Result2

/**
 * Whether Searchfy search is switched on: the feature flag that the flag repository reads remotely ("1" is on).
 */
class EnvVarFetcherG(private val envVarRepository: SessionApi) {

    suspend fun fetch(): Result2<Boolean> = envVarRepository.getSessionInfo()
}
