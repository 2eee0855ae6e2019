package app.database.citation

import app.citation.db.DatabaseCitedInlineMetadata
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter

/**
 * DAO for DatabaseCitedInlineMetadata. It uses a generated id and keeps the optional claim as two
 * nullable columns.
 */
internal class CitedInlineMetadataDao(private val database: RoomDatabase) : CitationEntityBase<DatabaseCitedInlineMetadata>() {
    private val insertAdapter = CitedInlineMetadataInsertAdapter()
    private val deleteAdapter = CitedInlineMetadataDeleteAdapter()
    private val updateAdapter = CitedInlineMetadataUpdateAdapter()

    override suspend fun insertAndReturnId(entity: DatabaseCitedInlineMetadata): Long = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        insertAndReturnId(_connection, entity)
    }

    override suspend fun update(entity: DatabaseCitedInlineMetadata): Int = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        update(_connection, entity)
    }

    override suspend fun insertAndReturnIdsList(entities: List<DatabaseCitedInlineMetadata>): List<Long> = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        insertAndReturnIdsList(_connection, entities)
    }

    /**
     * Internal implementation for [insertAndReturnId].
     *
     * @param _connection The [SQLiteConnection] that provides the transaction to execute the query within.
     */
    private fun insertAndReturnId(_connection: SQLiteConnection, entity: DatabaseCitedInlineMetadata): Long = insertAdapter.insertAndReturnId(_connection, entity)

    /**
     * Internal implementation for [insertAndReturnIdsList].
     *
     * @param _connection The [SQLiteConnection] that provides the transaction to execute the query within.
     */
    private fun insertAndReturnIdsList(_connection: SQLiteConnection, list: List<DatabaseCitedInlineMetadata>): List<Long> = insertAdapter.insertAndReturnIdsList(_connection, list)

    /**
     * Internal implementation for [update].
     *
     * @param _connection The [SQLiteConnection] that provides the transaction to execute the query within.
     */
    private fun update(_connection: SQLiteConnection, entity: DatabaseCitedInlineMetadata): Int = updateAdapter.handle(_connection, entity)

    /**
     * INSERT adapter for [DatabaseCitedInlineMetadata].
     *
     * SQL: INSERT OR IGNORE INTO `DatabaseCitedInlineMetadata` (`parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset`) VALUES (?,?,nullif(?, 0),?,?)
     */
    private class CitedInlineMetadataInsertAdapter : EntityInsertAdapter<DatabaseCitedInlineMetadata>() {
        /**
         * Builds the SQL for inserting an entity.
         */
        override fun createQuery(): String = buildString {
            // The column list puts id third. Bind indexes below follow this order, not the order
            // of entity fields.
            append("INSERT OR IGNORE INTO `DatabaseCitedInlineMetadata` (`parentId`,`citedLocationOffset`,`id`,`claimStartOffset`")
            append(",`claimEndOffset`)")
            // nullif maps id 0 to NULL so SQLite generates the key. A non-zero id is kept, and a
            // duplicate is ignored.
            append(" VALUES (?,?,nullif(?, 0),?,?)")
        }

        /**
         * Binds the properties of [entity] to the insert statement.
         */
        override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata): Unit {
            var _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.parentId)
            _argIndex = 2
            statement.bindLong(_argIndex, entity.citedLocationOffset)
            _argIndex = 3
            statement.bindLong(_argIndex, entity.id)
            _argIndex = 4
            // claim is read once so both offsets come from the same object. With no claim, both
            // columns are NULL together, so one is never set without the other.
            val _tmpClaim: CitationClaim? = entity.claim
            if (_tmpClaim != null) {
                statement.bindLong(_argIndex, _tmpClaim.claimStartOffset.toLong())
            } else {
                statement.bindNull(_argIndex)
            }
            _argIndex = 5
            if (_tmpClaim != null) {
                statement.bindLong(_argIndex, _tmpClaim.claimEndOffset.toLong())
            } else {
                statement.bindNull(_argIndex)
            }
        }
    }

    /**
     * DELETE adapter for [DatabaseCitedInlineMetadata].
     *
     * SQL: DELETE FROM `DatabaseCitedInlineMetadata` WHERE `id` = ?
     */
    private class CitedInlineMetadataDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata>() {
        /**
         * Builds the SQL for deleting an entity.
         */
        override fun createQuery(): String = buildString {
            // Removal matches on id alone.
            append("DELETE FROM `DatabaseCitedInlineMetadata` WHERE `id` = ?")
        }

        /**
         * Binds the properties of [entity] to the delete statement.
         */
        override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata): Unit {
            val _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.id)
        }
    }

    /**
     * UPDATE adapter for [DatabaseCitedInlineMetadata].
     *
     * SQL: UPDATE OR ABORT `DatabaseCitedInlineMetadata` SET `parentId` = ?,`citedLocationOffset` = ?,`id` = ?,`claimStartOffset` = ?,`claimEndOffset` = ? WHERE `id` = ?
     */
    private class CitedInlineMetadataUpdateAdapter : EntityDeleteOrUpdateAdapter<DatabaseCitedInlineMetadata>() {
        /**
         * Builds the SQL for updating an entity.
         */
        override fun createQuery(): String = buildString {
            // Same column order as the insert, so placeholders 1 to 5 line up the same way.
            // Placeholder 6 is the WHERE id.
            append("UPDATE OR ABORT `DatabaseCitedInlineMetadata` SET `parentId` = ?,`citedLocationOffset` = ?,`id` = ?,`claimStartOffset` = ?")
            append(",`claimEndOffset` = ?")
            append(" WHERE `id` = ?")
        }

        /**
         * Binds the properties of [entity] to the update statement.
         */
        override fun bind(statement: SQLiteStatement, entity: DatabaseCitedInlineMetadata): Unit {
            var _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.parentId)
            _argIndex = 2
            statement.bindLong(_argIndex, entity.citedLocationOffset)
            _argIndex = 3
            statement.bindLong(_argIndex, entity.id)
            _argIndex = 4
            // A null claim clears both stored offsets on update; it does not keep the old values.
            val _tmpClaim: CitationClaim? = entity.claim
            if (_tmpClaim != null) {
                statement.bindLong(_argIndex, _tmpClaim.claimStartOffset.toLong())
            } else {
                statement.bindNull(_argIndex)
            }
            _argIndex = 5
            if (_tmpClaim != null) {
                statement.bindLong(_argIndex, _tmpClaim.claimEndOffset.toLong())
            } else {
                statement.bindNull(_argIndex)
            }
            // The sixth argument repeats id to find the row. The SET id is the same value, so the
            // key stays put.
            _argIndex = 6
            statement.bindLong(_argIndex, entity.id)
        }
    }

    public companion object {
        public fun emptyList(): List<Any> = kotlin.collections.emptyList()
    }
}
