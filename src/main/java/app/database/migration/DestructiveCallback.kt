/*
 * Wraps a Room open-helper callback so each lifecycle call is logged with the database name and
 * then delegated. onCreate, onUpgrade, onOpen and onDowngrade run through runAndHandleCorruption,
 * which compares the database's stored version against destructiveVersion when the wrapped
 * callback throws. onConfigure and onCorruption are only logged and forwarded.
 */
package app.database.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger

internal class DestructiveCallback(
    private val databaseName: String?,
    private val destructiveVersion: Int,
    private val callback: SupportSQLiteOpenHelper.Callback,
) : SupportSQLiteOpenHelper.Callback(callback.version) {

    private val logger = Logger.getLogger("DestructiveCallback")

    override fun onCreate(db: SupportSQLiteDatabase) {
        runAndHandleCorruption(db) {
            log(Level.INFO, "onCreate")
            callback.onCreate(db)
        }
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        runAndHandleCorruption(db) {
            log(Level.INFO, "onUpgrade")
            callback.onUpgrade(db, oldVersion, newVersion)
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        runAndHandleCorruption(db) {
            log(Level.INFO, "onOpen")
            callback.onOpen(db)
        }
    }

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        runAndHandleCorruption(db) {
            log(Level.INFO, "onDowngrade")
            callback.onDowngrade(db, oldVersion, newVersion)
        }
    }

    override fun onConfigure(db: SupportSQLiteDatabase) {
        // onConfigure is not guarded, so its errors propagate without the corruption fallback.
        log(Level.INFO, "onConfigure")
        callback.onConfigure(db)
    }

    override fun onCorruption(db: SupportSQLiteDatabase) {
        // Also reached from runAndHandleCorruption, so this warning may follow a "Falling back"
        // message.
        log(Level.WARNING, "onCorruption")
        callback.onCorruption(db)
    }

    /**
     * Either way the original exception is rethrown; the corruption callback, which deletes the
     * file, only runs first when the file is below the destructive version.
     */
    private fun runAndHandleCorruption(db: SupportSQLiteDatabase, block: () -> Unit) {
        try {
            block()
        } catch (tr: Exception) {
            // at or above the destructive version the error is rethrown as is; below it the corruption callback runs first
            if (db.version >= destructiveVersion) {
                log(Level.WARNING, "Throwing exception: $tr")
                throw tr
            } else {
                log(Level.WARNING, "Falling back to onCorruption callback: $tr")
                // db.version is the version already stored in the file; for example, a file at 7
                // with destructiveVersion 10 that fails during an upgrade from 7 to 10 takes this
                // branch.
                onCorruption(db)
                throw tr
            }
        }
    }

    private fun log(level: Level, message: String) {
        logger.log(level, "[$databaseName] $message")
    }
}
