/*
 * Delegates to the settings API's getSettings and returns its result unchanged.
 */
package app.profile

import api.SettingsApi

class GetProfile(private val repository: SettingsApi) {

    suspend fun getProfile() = repository.getSettings()
}
