/*
 * Delegates to the settings API's resetSettings and returns its result unchanged.
 */
package app.profile

import api.SettingsApi

class GetProfileSettings(private val repository: SettingsApi) {

    suspend fun getProfileSettings() = repository.resetSettings()
}
