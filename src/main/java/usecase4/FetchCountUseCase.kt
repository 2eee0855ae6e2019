/*
 * Suspends on ProfileApi.updateProfile and returns its result as is.
 */
package usecase4

import api.ProfileApi

class FetchCountUseCase(private val repository: ProfileApi) {
    suspend fun fetchCount() = repository.updateProfile()
}
