package usecase

import api.SessionApi
import result.Result2

class EnvVarFlagUseCase(
    private val envVarRepository: SessionApi
) {
    fun isEnabled(): Boolean {
        // The enabled flag is the session's isExpired() result.
        return envVarRepository.isExpired()
    }

    /** The remote flag itself (the chatbot's JWT sign-in switch), as the flag repository reads it. */
    suspend fun fetch(): Result2<Boolean> = envVarRepository.startSession()
}
