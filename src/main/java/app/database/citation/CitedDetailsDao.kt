/*
 * Writes DatabaseCitedDetails rows through Room, with each row keyed by its parentId and the
 * details type stored as text. Each suspend insert or update method opens a writable transaction
 * with performSuspending and passes the connection to one of the adapter objects. That adapter
 * compiles its createQuery SQL and fills the placeholders through bind. The type helper turns the
 * details type into the text that both the insert and update binds store.
 */
package app.database.citation

import app.citation.db.DatabaseCitedDetails
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter

internal class CitedDetailsDao(
    private val database: RoomDatabase,
) : CitedDetailsBase() {
    /**
     * INSERT OR IGNORE skips a row that breaks a table constraint, such as a duplicate key,
     * instead of throwing, and Room then reports -1 as its id.
     */
    private val insertAdapter = object : EntityInsertAdapter<DatabaseCitedDetails>() {
        override fun createQuery() = buildString {
            append("INSERT OR IGNORE INTO `DatabaseCitedDetails` (`parentId`,`citedDetailsType`)")
            append(" VALUES (?,?)")
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: DatabaseCitedDetails,
        ) {
            var _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.parentId)
            _argIndex = 2
            statement.bindText(_argIndex, type(entity.citedDetailsType))
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>() {
        override fun createQuery(): String = buildString {
            append("DELETE FROM `DatabaseCitedDetails` WHERE `parentId` = ?")
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: DatabaseCitedDetails,
        ) {
            var _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.parentId)
        }
    }

    /**
     * parentId fills both the first and third placeholders, so this update can rewrite
     * citedDetailsType but never moves a row to another parentId. OR ABORT makes a constraint
     * violation throw.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseCitedDetails>() {
        override fun createQuery(): String = buildString {
            append("UPDATE OR ABORT `DatabaseCitedDetails` SET")
            append(" `parentId` = ?,")
            append("`citedDetailsType` = ?")
            append(" WHERE `parentId` = ?")
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: DatabaseCitedDetails,
        ) {
            var _argIndex: Int = 1
            statement.bindLong(_argIndex, entity.parentId)
            _argIndex = 2
            statement.bindText(_argIndex, type(entity.citedDetailsType))
            _argIndex = 3
            statement.bindLong(_argIndex, entity.parentId)
        }
    }

    override suspend fun insertAndReturnId(entity: DatabaseCitedDetails): Long = performSuspending(database, false, true) { _connection ->
        insertAdapter.insertAndReturnId(_connection, entity)
    }

    override suspend fun insertAndReturnIdsList(entities: List<DatabaseCitedDetails>): List<Long> = performSuspending(database, false, true) { _connection ->
        insertAdapter.insertAndReturnIdsList(_connection, entities)
    }

    /**
     * Returns how many rows the update changed, which is 0 when no row has the entity's parentId.
     */
    override suspend fun update(entity: DatabaseCitedDetails): Int = performSuspending(database, false, true) { _connection ->
        updateAdapter.handle(_connection, entity)
    }

    /**
     * Because this when expression must be exhaustive, a new CitedDetailsType constant breaks
     * compilation here until it is given stored text. For example, InlineMetadata is stored as the
     * string InlineMetadata.
     */
    private fun type(value: CitedDetailsType): String = when (value) {
        CitedDetailsType.InlineMetadata -> "InlineMetadata"
    }

    companion object {
        public fun emptyList(): List<Any> = kotlin.collections.emptyList()
    }
}
