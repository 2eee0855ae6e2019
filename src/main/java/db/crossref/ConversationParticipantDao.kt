/*
 * Stores links between a conversation identifier and a participant subject in the
 * DatabaseConversationParticipantCrossRef table. The identifier is written as a BLOB through
 * convertUUIDToByte, and the subject is written as text. Each adapter pairs one SQL statement with
 * a bind function, and the suspend methods run an adapter on a writable transactional connection
 * from __db. Inserts ignore rows that conflict with existing ones, and the update aborts when it
 * meets a constraint conflict.
 */
package db.crossref

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.crossref.DatabaseConversationParticipantCrossRef

/**
 * Every method gets its connection from __db and runs in its own transaction, so a failing batch
 * leaves no partial rows behind.
 */
class ConversationParticipantDao(
    private val __db: RoomDatabase,
) : ConversationParticipantDaoBase() {
    private val __insertAdapterOfConversationParticipantCrossRef: EntityInsertAdapter<DatabaseConversationParticipantCrossRef> = object : EntityInsertAdapter<DatabaseConversationParticipantCrossRef>() {
        // OR IGNORE turns a uniqueness violation into a skipped row, and Room reports -1 as that
        // row's id.
        override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
            // convertUUIDToByte turns the UUID into 16 bytes, so lookups must bind the identifier
            // the same way or they will not match the stored BLOB.
            statement.bindBlob(1, convertUUIDToByte(entity.identifier))
            statement.bindText(2, entity.subject)
        }
    }

    private val __deleteAdapterOfConversationParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
        // Both columns are matched, so only the row with exactly this identifier and subject is
        // removed.
        override fun createQuery(): String = "DELETE FROM `DatabaseConversationParticipantCrossRef` WHERE `identifier` = ? AND `subject` = ?"

        override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
            statement.bindBlob(1, convertUUIDToByte(entity.identifier))
            statement.bindText(2, entity.subject)
        }
    }

    private val __updateAdapterOfConversationParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseConversationParticipantCrossRef>() {
        override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversationParticipantCrossRef` SET `identifier` = ?,`subject` = ? WHERE `identifier` = ? AND `subject` = ?"

        // Placeholders 1 and 2 feed the SET clause and placeholders 3 and 4 feed the WHERE clause,
        // all from the same entity, with the UUID converted again for each of its two uses.
        override fun bind(statement: SQLiteStatement, entity: DatabaseConversationParticipantCrossRef) {
            statement.bindBlob(1, convertUUIDToByte(entity.identifier))
            statement.bindText(2, entity.subject)
            statement.bindBlob(3, convertUUIDToByte(entity.identifier))
            statement.bindText(4, entity.subject)
        }
    }

    /**
     * Returns the new rowid, or -1 when the row was skipped by OR IGNORE.
     */
    public override suspend fun insertConversationParticipant(crossRef: DatabaseConversationParticipantCrossRef): Long = performSuspending<Long>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfConversationParticipantCrossRef.insertAndReturnId(_connection, crossRef)
    }

    /**
     * The whole list is inserted in one transaction, and the result holds one id per input element
     * in the same order, with -1 for each skipped element.
     */
    public override suspend fun insertAllConversationParticipants(crossRefs: List<DatabaseConversationParticipantCrossRef>): List<Long> = performSuspending<List<Long>>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfConversationParticipantCrossRef.insertAndReturnIdsList(_connection, crossRefs)
    }

    /**
     * Returns the number of rows changed, which is 0 when no stored pair matches; a constraint
     * conflict throws and rolls the transaction back.
     */
    public override suspend fun updateConversationParticipant(crossRef: DatabaseConversationParticipantCrossRef): Int = performSuspending<Int>(__db, false, true) { _connection ->
        return@performSuspending __updateAdapterOfConversationParticipantCrossRef.handle(_connection, crossRef)
    }

    public companion object {
        /**
         * Returns the standard Kotlin empty list, typed for this entity.
         */
        public fun emptyList(): List<DatabaseConversationParticipantCrossRef> = kotlin.collections.emptyList()
    }
}
