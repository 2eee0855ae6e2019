/*
 * Builds and opens an encrypted Room database through a lambda handed to SingletonHolder, which
 * takes a Context. The lambda loads the native library, derives the file name and key from
 * settings, lets the subclass builder create the database, and forces it open. If any step after
 * the library load fails, the file is deleted and the error rethrown. All failures end in a SEVERE
 * log, which also reaches the shared errorHandler.
 */
package app.database.migration

import android.content.Context
import settings.SettingsProvider
import network.state.SingletonHolder
import java.util.logging.Level
import java.util.logging.Logger
import androidx.room.RoomDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * databaseName also serves as the user prefix of the file name; version is passed on as the
 * destructive version, where -1 turns off the wrapping callback.
 */
abstract class DatabaseSingleton<T : RoomDatabase>(
    private val databaseName: String?,
    builderFn: (Context, String, SupportOpenHelperFactory) -> T,
    private val version: Int,
) : SingletonHolder<T, Context>({ context ->
    try {
        NativeLibraryLoader.load()

        try {
            val fileName = buildDatabaseFileName(context, databaseName)
            val factory = createOpenHelperFactory(context, databaseName, version)
            val database = builderFn(context, fileName, factory)
            // Opening the writable database here makes creation and migration errors surface
            // inside this try instead of on first use.
            database.openHelper.writableDatabase

            database
        } catch (tr: Exception) {
            // Deletion runs before the rethrow, so a later attempt can start from a fresh file; a
            // failed library load skips this step.
            deleteCorruptedFile(context, databaseName)

            throw tr
        }
    } catch (tr: Exception) {
        log(databaseName, Level.SEVERE, "Failed to create database", tr)

        throw tr
    }
}) {

    companion object {
        private val logger = Logger.getLogger("DatabaseSingleton")

        /**
         * Receives only log calls that carry an exception; the default drops them.
         */
        var errorHandler: (String, Exception) -> Unit = { _, _ ->
            // ignore
        }

        private fun createOpenHelperFactory(context: Context, username: String?, version: Int): SupportOpenHelperFactory {
            return FallbackOpenHelperFactory(
                password = hashPassphrase(context, buildDatabaseFileName(context, username), getSettingsProvider(context).passphrase),
                destructiveVersion = version,
            )
        }

        private fun deleteCorruptedFile(context: Context, username: String?) {
            try {
                val filename = buildDatabaseFileName(context, username)
                log(
                    username = username,
                    level = Level.WARNING,
                    message = "Attempting to remove corrupted database file: $filename",
                    exception = null,
                )
                val result = context.deleteDatabase(filename)
                log(
                    username = username,
                    level = if (result) Level.INFO else Level.WARNING,
                    message = "Database file deleted: $result",
                    exception = null,
                )
            } catch (tr: Exception) {
                log(
                    username = username,
                    level = Level.WARNING,
                    message = "Error while deleting corrupted database file",
                    exception = tr,
                )
            }
        }

        /**
         * Passes the file name along with the passphrase to the HMAC, which ties the key to that
         * file.
         */
        private fun hashPassphrase(context: Context, filename: String, passphrase: String): ByteArray {
            return KeyProviderHolder.getOrCreate(context.applicationContext)
                .hashStringWithHmac(filename, passphrase)
                .toByteArray()
        }

        private fun buildDatabaseFileName(context: Context, username: String?): String {
            val settingsProvider = getSettingsProvider(context)
            // Example: username u1 with suffix s gives "u1-s"; null gives just "s".
            return when (username) {
                null -> settingsProvider.fileSuffix
                else -> "$username-" + settingsProvider.fileSuffix
            }
        }

        private fun log(username: String?, level: Level, message: String, exception: Exception?) {
            // A null username is tagged Core.
            logger.log(level, "[${username ?: "Core"}] $message", exception)
            exception?.let {
                errorHandler("[${username ?: "Core"}] $message", it)
            }
        }

        private fun getSettingsProvider(context: Context): SettingsProvider {
            return SettingsProvider.getOrCreate(context.applicationContext)
        }
    }
}
