package usecase

import api.SessionApi

class EnvVarFlagUseCase(
    private val envVarRepository: SessionApi
) {
    fun isEnabled(): Boolean {
        // The enabled flag is the session's isExpired() result.
        return envVarRepository.isExpired()
    }
}
