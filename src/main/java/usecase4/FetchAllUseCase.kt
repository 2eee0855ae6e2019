/*
 * Suspends on ProfileApi.getAvatar and returns its result as is.
 */
package usecase4

import api.ProfileApi

class FetchAllUseCase(private val repository: ProfileApi) {
    suspend fun fetchAll() = repository.getAvatar()
}
