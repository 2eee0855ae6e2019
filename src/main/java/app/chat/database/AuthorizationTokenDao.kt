/*
 * Stores and reads authorization token rows in the DatabaseAuthorizationToken table through Room's
 * SQLite connection API. The public overrides delegate to private helpers, and each helper runs
 * inside performSuspending: writes in a transaction on a writable connection, reads on a read-only
 * connection outside any transaction. The adapters supply the SQL and bind entity fields to its
 * placeholders in column order. Every lookup, update and delete selects rows by the
 * isAuthenticated flag, not by jwt or refreshToken, so all rows sharing a flag value are treated
 * alike.
 */
package app.chat.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database.DatabaseAuthorizationToken
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.database.partial.AuthorizationStateEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

class AuthorizationTokenDao(
    private val database: RoomDatabase
) : AuthorizationTokenDaoBase() {

    /**
     * INSERT OR IGNORE skips a row that breaks a table constraint instead of failing, and Room
     * then reports -1 as the id for that entity.
     */
    private val insertAdapter = object : EntityInsertAdapter<DatabaseAuthorizationToken>() {
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
            statement.bindText(1, entity.jwt)
            statement.bindText(2, entity.refreshToken)
            statement.bindText(3, entity.lastEventId)
            // SQLite has no boolean type, so the flag is stored as 1 or 0; findAuthorizationToken
            // turns it back into a Boolean by testing != 0.
            statement.bindLong(4, if (entity.isAuthenticated) 1 else 0)
        }
    }

    /**
     * Matches only on the flag, so deleting one token with isAuthenticated = true removes every
     * row whose flag is 1.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
        override fun createQuery(): String {
            return "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
            statement.bindLong(1, if (entity.isAuthenticated) 1 else 0)
        }
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
        override fun createQuery(): String {
            // UPDATE OR ABORT stops the statement and undoes its changes if a constraint is
            // violated.
            return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
            statement.bindText(1, entity.jwt)
            statement.bindText(2, entity.refreshToken)
            statement.bindText(3, entity.lastEventId)
            statement.bindLong(4, if (entity.isAuthenticated) 1 else 0)
            // Parameters 4 and 5 both take the entity's own flag, so an update rewrites the rows
            // that already have that flag and can never switch a token between the two states; an
            // entity with isAuthenticated = true sets 1 on rows where the flag is already 1.
            statement.bindLong(5, if (entity.isAuthenticated) 1 else 0)
        }
    }

    /**
     * Writes only the flag and lastEventId, with the same flag in SET and WHERE, so jwt and
     * refreshToken of the matched rows are left unchanged.
     */
    private val updateStateAdapter = object : EntityDeleteOrUpdateAdapter<AuthorizationStateEntity>() {
        override fun createQuery(): String {
            return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: AuthorizationStateEntity) {
            statement.bindLong(1, if (entity.isAuthenticated) 1 else 0)
            statement.bindText(2, entity.lastEventId)
            statement.bindLong(3, if (entity.isAuthenticated) 1 else 0)
        }
    }

    /**
     * The SQL must hold exactly one placeholder, for the flag. Columns are found by name, so the
     * order produced by SELECT * does not matter, and only the first result row is read; when no
     * row matches, the result is null. The finally block closes the statement even when a column
     * lookup throws.
     */
    private fun findAuthorizationToken(sql: String, authenticated: Boolean, connection: SQLiteConnection): DatabaseAuthorizationToken? {
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, if (authenticated) 1 else 0)

            // getColumnIndexOrThrow throws if the result set lacks the column, so the query must
            // return all four columns.
            val jwtIndex = getColumnIndexOrThrow(statement, "jwt")
            val refreshTokenIndex = getColumnIndexOrThrow(statement, "refreshToken")
            val lastEventIdIndex = getColumnIndexOrThrow(statement, "lastEventId")
            val isAuthenticatedIndex = getColumnIndexOrThrow(statement, "isAuthenticated")

            return if (statement.step()) {
                DatabaseAuthorizationToken(
                    jwt = statement.getText(jwtIndex),
                    refreshToken = statement.getText(refreshTokenIndex),
                    lastEventId = statement.getText(lastEventIdIndex),
                    isAuthenticated = statement.getLong(isAuthenticatedIndex).toInt() != 0
                )
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Steps once, which is enough for a statement that returns no rows; any rows it did return
     * would be ignored.
     */
    private fun executeStatement(sql: String, connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    private suspend fun insertEntity(token: DatabaseAuthorizationToken): Long {
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            insertAdapter.insertAndReturnId(connection, token)
        }
    }

    /**
     * The whole list is written in one transaction, so an exception rolls back every row; the ids
     * come back in input order, with -1 for ignored rows.
     */
    private suspend fun insertEntities(tokens: List<DatabaseAuthorizationToken>): List<Long> {
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, tokens)
        }
    }

    /**
     * Returns the count of rows changed, which is 0 when no row has the entity's flag value.
     */
    private suspend fun updateEntity(token: DatabaseAuthorizationToken): Int {
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            updateAdapter.handle(connection, token)
        }
    }

    private suspend fun updateStateEntity(state: AuthorizationStateEntity): Int {
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            updateStateAdapter.handle(connection, state)
        }
    }

    override suspend fun deleteAll() {
        // Removes only rows whose isAuthenticated is 1; rows with the flag at 0 stay in the table.
        performSuspending<Unit>(database, isReadOnly = false, inTransaction = true) { connection ->
            executeStatement("DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated=1", connection)
        }
    }

    override suspend fun findByAuthenticated(authenticated: Boolean): DatabaseAuthorizationToken? {
        // With LIMIT 1 and no ORDER BY, the query does not fix which row is returned when several
        // rows share the flag.
        return performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
            findAuthorizationToken(
                sql = "SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=? LIMIT 1",
                authenticated = authenticated,
                connection = connection
            )
        }
    }

    override suspend fun updateState(state: AuthorizationStateEntity): Int {
        return updateStateEntity(state)
    }

    override suspend fun insert(entity: DatabaseAuthorizationToken): Long {
        return insertEntity(entity)
    }

    override suspend fun update(entity: DatabaseAuthorizationToken): Int {
        return updateEntity(entity)
    }

    override suspend fun insertAll(tokens: List<DatabaseAuthorizationToken>): List<Long> {
        return insertEntities(tokens)
    }

    /**
     * All columns are text or integers bound directly, so no type converters are registered.
     */
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
