package settings

import android.content.Context
import network.state.SingletonHolder
import java.util.UUID

/**
 * The settings of the messaging store: the passphrase its encrypted databases are keyed with (made
 * once at random and kept in the app's preferences) and the suffix of their file names.
 */
class SettingsProvider private constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val passphrase: String
        get() = preferences.getString(KEY_PASSPHRASE, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_PASSPHRASE, it).apply() }

    val fileSuffix: String
        get() = FILE_SUFFIX

    companion object : SingletonHolder<SettingsProvider, Context>(::SettingsProvider) {
        private const val PREFERENCES = "smi_settings"
        private const val KEY_PASSPHRASE = "passphrase"
        private const val FILE_SUFFIX = "smi.db"
    }
}
