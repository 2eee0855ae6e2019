/*
 * Forwards a key to getSetting and returns its result untyped.
 */
package usecase

import api.SettingsApi

class LookupUseCase(
    private val repository: SettingsApi
) {
    suspend fun lookup(key: String) : Any= repository.getSetting(key)
}
