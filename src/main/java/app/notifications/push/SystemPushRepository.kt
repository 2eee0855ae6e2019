/*
 * Keeps a per-app push flag in a PreferenceStore under one key, read with a default of true, and
 * separately reports the system notification setting through NotificationManagerCompat; the two
 * values are never combined here.
 */
package app.notifications.push

import androidx.core.app.NotificationManagerCompat
import preferences.FlagApi
import preferences.PreferenceStore

class SystemPushRepository(
    private val notificationManager: NotificationManagerCompat,
    private val preferencesLocalDataSource: PreferenceStore
) : FlagApi {
    override fun areNotificationsEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    // Stores the new value only when it differs; returns whether it was changed
    override suspend fun setPushEnabled(enabled: Boolean): Boolean {
        // An absent entry reads as true, so on first use setPushEnabled(true) returns false and
        // stores nothing, while setPushEnabled(false) returns true.
        val oldValue = readPushEnabled()
        val isNewSet = oldValue != enabled

        if (isNewSet) {
            writePushEnabled(enabled)
        }

        return isNewSet
    }

    private suspend fun readPushEnabled(): Boolean {
        return preferencesLocalDataSource.getBoolean(
            KEY_SYSTEM_PUSH_NOTIFICATIONS,
            true
        )
    }

    private suspend fun writePushEnabled(enabled: Boolean) {
        // Passes the key and the new value to getOptionalBoolean.
        preferencesLocalDataSource.getOptionalBoolean(
            KEY_SYSTEM_PUSH_NOTIFICATIONS,
            enabled
        )
    }

    companion object {
        private const val KEY_SYSTEM_PUSH_NOTIFICATIONS = "preference_system_push_notifications"
    }
}
