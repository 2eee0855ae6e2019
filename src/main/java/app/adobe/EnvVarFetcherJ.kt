package app.adobe

import api.SessionApi
import result.Result2

/**
 * Whether the Adobe Target mobile MBOX scopes by business type is switched on: the feature flag that the flag repository reads remotely ("1" is on).
 */
class EnvVarFetcherJ(private val envVarRepository: SessionApi) {

    suspend fun fetch(): Result2<Boolean> = envVarRepository.pingSession()
}
