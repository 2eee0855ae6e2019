package app.database.citation

import app.citation.db.DatabaseCitation
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter

/**
 * Room-style DAO for DatabaseCitation. Each public suspend method opens a writable connection in a
 * transaction and runs one prepared adapter statement.
 */
internal class CitationDao(private val database: RoomDatabase) : CitationEntityBase<DatabaseCitation>() {
    private val insertAdapter = CitationInsertAdapter()
    private val deleteAdapter = CitationDeleteAdapter()
    private val updateAdapter = CitationUpdateAdapter()

    /**
     * The flags passed to performSuspending ask for a write connection inside a transaction, so a
     * failed insert rolls back as a unit.
     */
    override suspend fun insertAndReturnId(entity: DatabaseCitation): Long = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        insertAndReturnId(_connection, entity)
    }

    override suspend fun update(entity: DatabaseCitation): Int = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        update(_connection, entity)
    }

    /**
     * Every row in the list is inserted in the same transaction. A row skipped by OR IGNORE shows
     * up as -1 in the returned list rather than failing the batch.
     */
    override suspend fun insertAndReturnIdsList(entities: List<DatabaseCitation>): List<Long> = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        insertAndReturnIdsList(_connection, entities)
    }

    /**
     * Internal implementation for [insertAndReturnId].
     *
     * @param _connection The [SQLiteConnection] that provides the transaction to execute the query within.
     */
    private fun insertAndReturnId(_connection: SQLiteConnection, entity: DatabaseCitation): Long = insertAdapter.insertAndReturnId(_connection, entity)

    /**
     * Internal implementation for [insertAndReturnIdsList].
     *
     * @param _connection The [SQLiteConnection] that provides the transaction to execute the query within.
     */
    private fun insertAndReturnIdsList(_connection: SQLiteConnection, list: List<DatabaseCitation>): List<Long> = insertAdapter.insertAndReturnIdsList(_connection, list)

    /**
     * Internal implementation for [update].
     *
     * @param _connection The [SQLiteConnection] that provides the transaction to execute the query within.
     */
    private fun update(_connection: SQLiteConnection, entity: DatabaseCitation): Int = updateAdapter.handle(_connection, entity)

    /**
     * INSERT adapter for [DatabaseCitation].
     *
     * SQL: INSERT OR IGNORE INTO `DatabaseCitation` (`parentEntryId`,`id`) VALUES (?,nullif(?, 0))
     */
    private class CitationInsertAdapter : EntityInsertAdapter<DatabaseCitation>() {
        /**
         * Builds the SQL for inserting an entity.
         */
        override fun createQuery(): String = buildString {
            // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid. For example, id
            // 0 stores as the next rowid and id 7 stores as 7. A clash on an existing key is
            // silently ignored by OR IGNORE.
            append("INSERT OR IGNORE INTO `DatabaseCitation` (`parentEntryId`,`id`) VALUES (?,nullif(?, 0))")
        }

        /**
         * Binds the properties of [entity] to the insert statement.
         */
        override fun bind(statement: SQLiteStatement, entity: DatabaseCitation): Unit {
            // Bind positions must follow the column order in the SQL: parentEntryId first, then
            // id.
            var _argIndex: Int = 1
            statement.bindText(_argIndex, entity.parentEntryId)
            _argIndex = 2
            statement.bindLong(_argIndex, entity.id)
        }
    }

    /**
     * DELETE adapter for [DatabaseCitation].
     *
     * SQL: DELETE FROM `DatabaseCitation` WHERE `id` = ?
     */
    private class CitationDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseCitation>() {
        /**
         * Builds the SQL for deleting an entity.
         */
        override fun createQuery(): String = buildString {
            // Rows are matched by id alone, so parentEntryId plays no part in which row is
            // deleted.
            append("DELETE FROM `DatabaseCitation` WHERE `id` = ?")
        }

        /**
         * Binds the properties of [entity] to the delete statement.
         */
        override fun bind(statement: SQLiteStatement, entity: DatabaseCitation): Unit {
            val _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.id)
        }
    }

    /**
     * UPDATE adapter for [DatabaseCitation].
     *
     * SQL: UPDATE OR ABORT `DatabaseCitation` SET `parentEntryId` = ?,`id` = ? WHERE `id` = ?
     */
    private class CitationUpdateAdapter : EntityDeleteOrUpdateAdapter<DatabaseCitation>() {
        /**
         * Builds the SQL for updating an entity.
         */
        override fun createQuery(): String = buildString {
            // OR ABORT makes a constraint clash undo this statement and raise instead of being
            // skipped. The id is rewritten to its own value, so the key never changes.
            append("UPDATE OR ABORT `DatabaseCitation` SET `parentEntryId` = ?,`id` = ? WHERE `id` = ?")
        }

        /**
         * Binds the properties of [entity] to the update statement.
         */
        override fun bind(statement: SQLiteStatement, entity: DatabaseCitation): Unit {
            // Three placeholders are bound here. The last one reuses entity.id for the WHERE
            // clause, so the row is looked up by its current id.
            var _argIndex: Int = 1
            statement.bindText(_argIndex, entity.parentEntryId)
            _argIndex = 2
            statement.bindLong(_argIndex, entity.id)
            _argIndex = 3
            statement.bindLong(_argIndex, entity.id)
        }
    }

    public companion object {
        public fun emptyList(): List<Any> = kotlin.collections.emptyList()
    }
}
