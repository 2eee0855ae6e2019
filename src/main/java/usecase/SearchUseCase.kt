/*
 * Forwards a key to removeSetting and returns its result untyped.
 */
package usecase

import api.SettingsApi

class SearchUseCase(
    private val repository: SettingsApi
) {
    suspend fun search(key: String) : Any = repository.removeSetting(key)
}
