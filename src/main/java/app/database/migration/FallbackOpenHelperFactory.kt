/*
 * Creates SQLCipher open helpers keyed with the given password, and can insert DestructiveCallback
 * around Room's callback.
 */
package app.database.migration

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class FallbackOpenHelperFactory(password: ByteArray, private val destructiveVersion: Int) :
    SupportOpenHelperFactory(password) {

    private val logger = Logger.getLogger("FallbackSupportOpenHelperFactory")

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        logger.log(Level.INFO, "create ${configuration.name}, destructive: $destructiveVersion")
        // A destructiveVersion of -1 passes the configuration through unchanged; any other value,
        // including 0, wraps the callback.
        return super.create(
            when (destructiveVersion) {
                -1 -> configuration
                else -> configuration.wrapWithDestructiveCallback()
            },
        )
    }

    /**
     * Sets the DestructiveCallback and wraps the underlying callback.
     */
    private fun SupportSQLiteOpenHelper.Configuration.wrapWithDestructiveCallback(): SupportSQLiteOpenHelper.Configuration {
        // The configuration is rebuilt rather than edited: name, no-backup directory and data-loss
        // flag are copied, and only the callback is replaced.
        return SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name)
            .noBackupDirectory(useNoBackupDirectory)
            .allowDataLossOnRecovery(allowDataLossOnRecovery)
            .callback(DestructiveCallback(name, destructiveVersion, callback))
            .build()
    }
}
