/*
 * Passes the key straight to ProfileApi.checkNickname and returns its result.
 */
package usecase4

import api.ProfileApi

class KeyedFetchUseCase(private val repository: ProfileApi) {
    suspend fun fetchByKey(key: String) = repository.checkNickname(key)
}
