package app.adobe

import api.SessionApi
import result.Result2

/**
 * Whether the chatbot's JWT sign-in is switched on: the feature flag that the flag repository reads remotely ("1" is on).
 */
class EnvVarFetcherC(private val envVarRepository: SessionApi) {

    suspend fun fetch(): Result2<Boolean> = envVarRepository.startSession()
}
