package app.database.migration

import ea.c_2
import ea.d_2
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Wraps another open callback, logging each lifecycle step and routing failures through
 * runAndHandleCorruption.
 */
internal class DestructiveCallback(
    private val databaseName: String?,
    private val version: Int,
    private val callback: d_2.a_2,
) : d_2.a_2(callback.a) {

    private val logger = Logger.getLogger("DestructiveCallback")

    override fun d(db: c_2) {
        runAndHandleCorruption(db) {
            log(Level.INFO, "onCreate")
            callback.d(db)
        }
    }

    override fun g(db: c_2, oldVersion: Int, newVersion: Int) {
        runAndHandleCorruption(db) {
            log(Level.INFO, "onUpgrade")
            callback.g(db, oldVersion, newVersion)
        }
    }

    override fun f(db: c_2) {
        runAndHandleCorruption(db) {
            log(Level.INFO, "onOpen")
            callback.f(db)
        }
    }

    override fun e(db: c_2, oldVersion: Int, newVersion: Int) {
        runAndHandleCorruption(db) {
            log(Level.INFO, "onDowngrade")
            callback.e(db, oldVersion, newVersion)
        }
    }

    /**
     * Configure and corruption steps are not wrapped, so their exceptions reach the caller
     * unchanged.
     */
    override fun b(db: c_2) {
        log(Level.INFO, "onConfigure")
        callback.b(db)
    }

    override fun c(db: c_2) {
        log(Level.WARNING, "onCorruption")
        callback.c(db)
    }

    /**
     * Either way the original exception is rethrown; the corruption callback only runs when the
     * file is already at or above the expected version.
     */
    private fun runAndHandleCorruption(db: c_2, block: () -> Unit) {
        try {
            block()
        } catch (tr: Exception) {
            // below the expected version the error is rethrown as is; otherwise the corruption callback runs first
            if (db.version < version) {
                log(Level.WARNING, "Throwing exception: $tr")
                throw tr
            } else {
                log(Level.WARNING, "Falling back to onCorruption callback: $tr")
                c(db)
                throw tr
            }
        }
    }

    private fun log(level: Level, message: String) {
        logger.log(level, "[$databaseName] $message")
    }
}
