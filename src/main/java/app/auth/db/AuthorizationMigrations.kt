/*
 * Builds the Room schema migrations for the database behind this class and exposes them through
 * the migrations array. Each migration opens a transaction on the database Room passes in,
 * reshapes tables with raw SQL, and logs progress through the shared helpers at the bottom. The 7
 * to 8 step rebuilds the auth token table and keeps one token, the one with the latest issued-at
 * claim. The 12 to 13 step rekeys option items by parent so an option can belong to several
 * parents. The 13 to 14 step copies token rows into the AuthorizationDatabase held by this
 * instance, reads them back, then drops the old table.
 */
package app.auth.db

import android.content.ContentValues
import android.content.Context
import app.database.DatabaseAuthorizationToken
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.network.data.domain.auth.Auth
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import network.state.SingletonHolder

/**
 * Migrations to the database.
 */
class AuthorizationMigrations(
    context: Context,
    private val database: AuthorizationDatabase = AuthorizationDatabase.getOrCreate(context.applicationContext)
) {
    /**
     * Lets callers get an instance by passing a Context, which is built with the default database
     * from the application context.
     */
    companion object : SingletonHolder<AuthorizationMigrations, Context>({ AuthorizationMigrations(it) })

    /**
     * Migrate the auth tokens table.
     */
    private val migration7to8: Migration = object : Migration(7, 8) {
        private val tag = "Migration7to8"
        private val logger = Logger.getLogger(tag)

        override fun migrate(db: SupportSQLiteDatabase) {
            // Every step below, including the table swap in the finally block, runs inside this
            // one transaction.
            db.beginTransaction()

            // The primary key on isAuthenticated allows at most one row per isAuthenticated value.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken`
(`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0',
`isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))"""
            )

            // Copy any existing entries.
            try {
                var auth: Auth? = null
                // Only jwt and refreshToken are read, so any old lastEventId is not carried over.
                val cursor = db.query("SELECT jwt, refreshToken FROM DatabaseAuthorizationToken")
                cursor.use { cursor.apply {
                    val jwtIndex = getColumnIndex("jwt")
                    val refreshIndex = getColumnIndex("refreshToken")
                    while (moveToNext()) {
                        // A null column becomes null, which makes selectAuth skip the row.
                        val jwt = if (isNull(jwtIndex)) null else getString(jwtIndex)
                        val refresh = if (isNull(refreshIndex)) null else getString(refreshIndex)
                        // Each row is compared with the best token found so far, so after the loop
                        // auth holds at most one token.
                        auth = selectAuth(auth, jwt, refresh)
                    }
                } }

                // The chosen token is written with lastEventId "0" and isAuthenticated false, the
                // same values as the column defaults; with no usable row nothing is inserted and
                // only a log line is written.
                auth?.let {
                    val values = ContentValues().apply {
                        put("jwt", it.rawJwt)
                        put("refreshToken", it.refreshToken)
                        put("lastEventId", "0")
                        put("isAuthenticated", false)
                    }
                    // The table is new and gets a single row here, so no key conflict can happen
                    // on this insert.
                    db.insert("_new_DatabaseAuthorizationToken", 1, values)
                } ?: logger.log(Level.INFO, "No existing authorization tokens found")

                logSuccess(logger)
            } catch (logThis: Exception) {
                // The exception is logged and not rethrown, so the migration goes on to the table
                // swap in finally.
                logFailure(logger, logThis)
            } finally {
                // The swap runs in finally, so the old table is replaced whether or not the copy
                // succeeded; if the copy failed, the new table has no rows.
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")
                db.execSQL("ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`")
                logTransactionEnd(logger)
                // The transaction is marked successful on every path, so the swap is committed
                // even after a caught failure.
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        // Keeps the most recently issued auth of the current one and the given tokens.
        private fun selectAuth(auth: Auth?, jwt: String?, refreshToken: String?): Auth? {
            // Example: rows issued at 100 and then 200 give the 200 token; with equal issuedAt
            // values the token already held is kept, because the comparison uses <=.
            return when {
                jwt == null || refreshToken == null -> auth
                else -> {
                    val checkToken = Auth.parseJwt(jwt, refreshToken, null, false)
                    when ((auth == null)) {
                        true -> checkToken
                        else -> when (checkToken.claims.issuedAt <= auth.claims.issuedAt) {
                            true -> return auth
                            else -> checkToken
                        }
                    }
                }
            }
        }
    }

    /**
     * Migrate the OptionItem table from one to many relation, to a many to many relation.
     */
    @Suppress("MaxLineLength")
    private val migration12to13: Migration = object : Migration(12, 13) {
        private val tag = "Migration12to13"
        private val logger = Logger.getLogger(tag)

        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO, "Migration transaction begin")

            // The composite key (optionId, parentId) lets the same option appear once under each
            // parent.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS `_new_DatabaseOptionItem` (
`optionId` TEXT NOT NULL,
`title` TEXT,
`type` TEXT NOT NULL,
`sortId` INTEGER NOT NULL,
`optionValue` TEXT DEFAULT NULL,
`parentId` TEXT NOT NULL,
PRIMARY KEY(`optionId`,`parentId`)
)"""
            )

            // Cross-reference rows are deleted or updated along with their DatabaseSelectInput row
            // through the cascading foreign key.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS `_new_DatabaseFormOptionItemCrossRef` (
`parentSectionId` INTEGER NOT NULL,
`parentId` TEXT NOT NULL,
PRIMARY KEY(`parentSectionId`,`parentId`),
FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE
)"""
            )

            // This table is new at version 13 and is created empty; the index on parentId below
            // speeds up lookups by parent.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (
`itemId` INTEGER NOT NULL,
`parentId` TEXT NOT NULL,
PRIMARY KEY(`itemId`,`parentId`),
FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE
)"""
            )
            db.execSQL(
                """CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId`
ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)"""
            )

            try {
                // Copy "one to many" entries to the new entity schema.
                db.execSQL(
                    """INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseOptionItemCrossRef.entryId as parentId
FROM DatabaseOptionItem
JOIN DatabaseOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseOptionItemCrossRef.optionId"""
                )

                // INSERT OR REPLACE means a row with the same (optionId, parentId) as an earlier
                // statement overwrites that row.
                db.execSQL(
                    """INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseFormOptionItemSelectionCrossRef.id as parentId
FROM DatabaseOptionItem
JOIN DatabaseFormOptionItemSelectionCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemSelectionCrossRef.optionId"""
                )

                // The parentId is built from the section id; for example, parentSectionId 42
                // becomes 'FormOptionItemCrossRef42'.
                db.execSQL(
                    """INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue,
    'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
FROM DatabaseOptionItem
JOIN DatabaseFormOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemCrossRef.optionId"""
                )

                // Uses the same parentId string as the statement above, so each cross-reference
                // row links to the option items copied for its section.
                db.execSQL(
                    """INSERT OR REPLACE INTO _new_DatabaseFormOptionItemCrossRef (parentSectionId, parentId)
SELECT DatabaseFormOptionItemCrossRef.parentSectionId,
    'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
FROM DatabaseFormOptionItemCrossRef"""
                )

                // The old tables can be dropped only after all copies, because every copy reads
                // from them.
                db.execSQL("DROP TABLE `DatabaseOptionItem`")
                db.execSQL("ALTER TABLE `_new_DatabaseOptionItem` RENAME TO `DatabaseOptionItem`")

                db.execSQL("DROP TABLE `DatabaseFormOptionItemCrossRef`")
                db.execSQL("ALTER TABLE `_new_DatabaseFormOptionItemCrossRef` RENAME TO `DatabaseFormOptionItemCrossRef`")
                // The index is created after the rename so that it is built on the table's final
                // name.
                db.execSQL(
                    """CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId`
ON `DatabaseFormOptionItemCrossRef` (`parentId`)"""
                )

                logSuccess(logger)
                // db.setTransactionSuccessful() is reached only when every step in this try has succeeded.
                db.setTransactionSuccessful()
            } catch (logThis: Exception) {
                logFailure(logger, logThis)
                // Rethrowing lets Room see the failure; because setTransactionSuccessful was
                // skipped, endTransaction rolls back every step.
                throw (logThis)
            } finally {
                logTransactionEnd(logger)
                db.endTransaction()
            }
        }
    }

    /**
     * Migrate the auth tokens table into the authorization database and drop the old table.
     */
    private val migration13to14: Migration = object : Migration(13, 14) {
        private val tag = "Migration13to14"
        private val logger = Logger.getLogger(tag)

        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO, "Migration transaction begin")

            try {
                // Migrate any existing entries.
                val tokenList = mutableListOf<DatabaseAuthorizationToken>()
                // Reads every token row; the schema from version 8 declares these columns NOT
                // NULL, so no null checks are made.
                val cursor = db.query("SELECT jwt, refreshToken, isAuthenticated, lastEventId FROM DatabaseAuthorizationToken")
                cursor.use { cursor.apply {
                    val jwtIndex = getColumnIndex("jwt")
                    val refreshTokenIndex = getColumnIndex("refreshToken")
                    val isAuthIndex = getColumnIndex("isAuthenticated")
                    val lastEventIndex = getColumnIndex("lastEventId")
                    while (moveToNext()) {
                        val jwt = getString(jwtIndex)
                        val refreshToken = getString(refreshTokenIndex)
                        // A stored value of 1 maps to true and any other value maps to false.
                        val isAuth = getInt(isAuthIndex) == 1
                        val lastEventId = getString(lastEventIndex)
                        tokenList += DatabaseAuthorizationToken(jwt, refreshToken, lastEventId, isAuth)
                    }
                } }

                logger.log(Level.INFO, "Migrate existing auth tokens: ${tokenList.size}")

                tokenList.forEach {
                    logger.log(Level.INFO, "Migrate auth entry start")
                    // runBlocking holds the migration thread until the DAO insert completes, so
                    // the read-back below sees the new row.
                    runBlocking {
                        database.getAuthorizationDao().insert(it)
                    }
                    runBlocking {
                        // The row is looked up by isAuthenticated, and a missing row or any field
                        // that differs throws an exception; the catch block rethrows it, so the
                        // transaction is rolled back.
                        val readBackUser = database.getAuthorizationDao().findByAuthenticated(it.isAuthenticated)
                            ?: throw (IllegalStateException("Required value was null."))
                        check(readBackUser.isAuthenticated == it.isAuthenticated) { "isAuthenticated" }
                        check(readBackUser.jwt == it.jwt) { "jwt" }
                        check(readBackUser.refreshToken == it.refreshToken) { "refreshToken" }
                    }
                    logger.log(Level.INFO, "Migrate auth entry end")
                }

                logSuccess(logger)

                // The old table is dropped only after every token has been inserted and checked.
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")
                db.setTransactionSuccessful()
            } catch (logThis: Exception) {
                logFailure(logger, logThis)
                throw (logThis)
            } finally {
                logTransactionEnd(logger)
                db.endTransaction()
            }
        }
    }

    /**
     * Room picks each migration by its start and end versions, not by its position in this array.
     */
    val migrations = arrayOf(migration7to8, migration12to13, migration13to14)

    /**
     * Logs only the exception message, at INFO level.
     */
    private fun logFailure(logger: Logger, logThis: Exception) {
        logger.log(Level.INFO, "Migration failure: ${logThis.message}")
    }

    private fun logSuccess(logger: Logger) {
        logger.log(Level.INFO, "Migration end successful")
    }

    private fun logTransactionEnd(logger: Logger) {
        logger.log(Level.INFO, "Migration transaction end")
    }
}
