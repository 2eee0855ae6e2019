/*
 * Stores links between a conversation entry and a participant subject in the
 * DatabaseConversationEntryParticipantCrossRef table, with both key columns bound as text. Three
 * adapters each hold one SQL statement and a bind function that fills its placeholders from an
 * entity. Each suspend method opens a writable transaction on __db through performSuspending and
 * hands the connection to the insert or update adapter. Inserts skip rows that collide with an
 * existing one instead of failing, while the update aborts on a constraint conflict.
 */
package db.crossref

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.crossref.DatabaseConversationEntryParticipantCrossRef

/**
 * Every method gets its connection from __db and runs in its own transaction, so a batch insert
 * commits or rolls back as a whole.
 */
class ConversationEntryParticipantDao(
    private val __db: RoomDatabase,
) : ConversationEntryParticipantDaoBase() {
    private val __insertAdapterOfConversationEntryParticipantCrossRef: EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef> = object : EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef>() {
        // OR IGNORE makes a row that breaks a uniqueness constraint a silent skip rather than an
        // exception, and Room then reports -1 for that row.
        override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) VALUES (?,?)"

        // Placeholder 1 takes entryId and placeholder 2 takes subject, in the same order as the
        // column list in the query.
        override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
            statement.bindText(1, entity.entryId)
            statement.bindText(2, entity.subject)
        }
    }

    private val __deleteAdapterOfConversationEntryParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
        // Matching on both columns removes only the row with exactly this entryId and subject
        // pair.
        override fun createQuery(): String = "DELETE FROM `DatabaseConversationEntryParticipantCrossRef` WHERE `entryId` = ? AND `subject` = ?"

        override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
            statement.bindText(1, entity.entryId)
            statement.bindText(2, entity.subject)
        }
    }

    private val __updateAdapterOfConversationEntryParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
        override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversationEntryParticipantCrossRef` SET `entryId` = ?,`subject` = ? WHERE `entryId` = ? AND `subject` = ?"

        // Positions 1 and 2 fill the SET clause and positions 3 and 4 fill the WHERE clause, all
        // from the same entity, so the row is located by the pair the entity already carries.
        override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
            statement.bindText(1, entity.entryId)
            statement.bindText(2, entity.subject)
            statement.bindText(3, entity.entryId)
            statement.bindText(4, entity.subject)
        }
    }

    /**
     * Returns the new rowid, or -1 when OR IGNORE skipped the row.
     */
    public override suspend fun insertConversationEntryParticipant(crossRef: DatabaseConversationEntryParticipantCrossRef): Long = performSuspending<Long>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfConversationEntryParticipantCrossRef.insertAndReturnId(_connection, crossRef)
    }

    /**
     * Inserts each element inside one transaction and returns the ids in input order, with -1 for
     * each skipped row; an empty input gives an empty result.
     */
    public override suspend fun insertAllConversationEntryParticipants(crossRefs: List<DatabaseConversationEntryParticipantCrossRef>): List<Long> = performSuspending<List<Long>>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfConversationEntryParticipantCrossRef.insertAndReturnIdsList(_connection, crossRefs)
    }

    /**
     * Returns how many rows the UPDATE changed, which is 0 when no row holds this pair; a conflict
     * under OR ABORT throws and the transaction rolls back.
     */
    public override suspend fun updateConversationEntryParticipant(crossRef: DatabaseConversationEntryParticipantCrossRef): Int = performSuspending<Int>(__db, false, true) { _connection ->
        return@performSuspending __updateAdapterOfConversationEntryParticipantCrossRef.handle(_connection, crossRef)
    }

    public companion object {
        /**
         * Returns the standard Kotlin empty list, typed for this entity.
         */
        public fun emptyList(): List<DatabaseConversationEntryParticipantCrossRef> = kotlin.collections.emptyList()
    }
}
