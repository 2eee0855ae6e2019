package app.checkout6

import api.SessionApi

/**
 * Any error thrown by clearing the session propagates to the caller.
 */
class RepositorySyncUseCase(
    private val repository: SessionApi
) {
    // Delegates to the repository and discards its result.
    suspend fun sync() {
        repository.clearSession()
    }
}
