/*
 * Keeps one UUID string in a PreferenceStore under a fixed key: saveUuid passes it to
 * getOptionalString, and getUuid reads it back with getString.
 */
package app.notifications.push

import preferences.PreferenceStore
import preferences.SearchApi

class UuidRepository(
    private val preferencesLocalDataSource: PreferenceStore
) : SearchApi {
    override suspend fun saveUuid(uuid: String) {
        preferencesLocalDataSource.getOptionalString(
            KEY_UUID,
            uuid
        )
    }

    override suspend fun getUuid(): String? {
        return preferencesLocalDataSource.getString(KEY_UUID)
    }

    companion object {
        private const val KEY_UUID = "UUID"
    }
}
