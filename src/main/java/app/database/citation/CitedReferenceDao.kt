/*
 * Persists DatabaseCitedReference rows through Room, where each row is identified by parentId and
 * holds a reference type, a URL, and an optional record id and label. Each suspend method opens a
 * writable transaction through performSuspending and hands the connection to an adapter, whose
 * createQuery SQL is compiled and filled by its bind. The insert and update binds fill the first
 * five placeholders the same way. The type helper supplies the text stored for the reference type.
 */
package app.database.citation

import app.citation.db.DatabaseCitedReference
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter

internal class CitedReferenceDao(private val database: RoomDatabase) :
    CitedReferenceBase() {
    /**
     * INSERT OR IGNORE skips a row that violates a table constraint instead of throwing. No id
     * column is written, so the returned value is the SQLite rowid, or -1 when Room finds the row
     * was skipped.
     */
    private val insertAdapter = object : EntityInsertAdapter<DatabaseCitedReference>() {
        override fun createQuery() = buildString {
            append("INSERT OR IGNORE INTO `DatabaseCitedReference`")
            append(" (`parentId`,`citedReferenceType`,`url`,`recordId`,`label`)")
            append(" VALUES (?,?,?,?,?)")
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: DatabaseCitedReference,
        ) {
            var _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.parentId)
            _argIndex = 2
            statement.bindText(_argIndex, type(entity.citedReferenceType))
            _argIndex = 3
            statement.bindText(_argIndex, entity.url)
            _argIndex = 4
            // recordId and label are nullable, so each is bound as SQL NULL when absent, while url
            // is always bound as text.
            val _tmpRecordId: String? = entity.recordId
            if (_tmpRecordId == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpRecordId)
            }
            _argIndex = 5
            val _tmpLabel: String? = entity.label
            if (_tmpLabel == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpLabel)
            }
        }
    }

    private val deleteAdapter = CitedReferenceDeleteAdapter()

    /**
     * Placeholder 6 repeats parentId in the WHERE clause. For example, an entity with parentId 7
     * rewrites only the row with parentId 7 and keeps that parentId. Every other column is
     * overwritten, including recordId or label being cleared to NULL.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseCitedReference>() {
        override fun createQuery() = buildString {
            append("UPDATE OR ABORT `DatabaseCitedReference` SET")
            append(" `parentId` = ?,")
            append("`citedReferenceType` = ?,")
            append("`url` = ?,")
            append("`recordId` = ?,")
            append("`label` = ?")
            append(" WHERE `parentId` = ?")
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: DatabaseCitedReference,
        ) {
            var _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.parentId)
            _argIndex = 2
            statement.bindText(_argIndex, type(entity.citedReferenceType))
            _argIndex = 3
            statement.bindText(_argIndex, entity.url)
            _argIndex = 4
            val _tmpRecordId: String? = entity.recordId
            if (_tmpRecordId == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpRecordId)
            }
            _argIndex = 5
            val _tmpLabel: String? = entity.label
            if (_tmpLabel == null) {
                statement.bindNull(_argIndex)
            } else {
                statement.bindText(_argIndex, _tmpLabel)
            }
            _argIndex = 6
            statement.bindLong(_argIndex, entity.parentId)
        }
    }

    override suspend fun insertAndReturnId(entity: DatabaseCitedReference) = performSuspending(
        database,
        false,
        true,
    ) { _connection ->
        insertAdapter.insertAndReturnId(_connection, entity)
    }

    override suspend fun insertAndReturnIdsList(entities: List<DatabaseCitedReference>) = performSuspending(
        database,
        false,
        true,
    ) { _connection ->
        insertAdapter.insertAndReturnIdsList(_connection, entities)
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's parentId. OR
     * ABORT turns a constraint violation into an exception.
     */
    override suspend fun update(entity: DatabaseCitedReference) = performSuspending(
        database,
        false,
        true,
    ) { _connection ->
        updateAdapter.handle(_connection, entity)
    }

    /**
     * This when expression must be exhaustive, so adding a CitedReferenceType constant breaks
     * compilation here until its stored text is chosen. Link is written as the string Link.
     */
    private fun type(value: CitedReferenceType): String = when (value) {
        CitedReferenceType.Link -> "Link"
    }

    /**
     * DELETE adapter for [DatabaseCitedReference].
     *
     * SQL: DELETE FROM `DatabaseCitedReference` WHERE `parentId` = ?
     */
    private class CitedReferenceDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseCitedReference>() {
        override fun createQuery(): String = buildString {
            append("DELETE FROM `DatabaseCitedReference` WHERE `parentId` = ?")
        }

        /**
         * Deletes every row that shares the entity's parentId, since parentId is the only value
         * bound.
         */
        override fun bind(
            statement: SQLiteStatement,
            entity: DatabaseCitedReference,
        ) {
            val _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.parentId)
        }
    }

    /**
     * Returns the standard library's empty list typed as List<Any>, with no query involved.
     */
    companion object {
        fun emptyList(): List<Any> = kotlin.collections.emptyList()
    }
}
