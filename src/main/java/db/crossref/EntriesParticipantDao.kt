/*
 * Stores links between a numeric unitId and a participant subject in the
 * DatabaseEntriesParticipantCrossRef table. The unitId is bound as a 64-bit integer and the
 * subject as text. Each write method runs one of the prepared adapters on a writable,
 * transactional connection obtained from __db. Inserts ignore rows that conflict with existing
 * ones, and the update aborts when it meets a constraint conflict.
 */
package db.crossref

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.crossref.DatabaseEntriesParticipantCrossRef

/**
 * Each method gets its own transaction on __db, so the writes of one call commit together or not
 * at all.
 */
class EntriesParticipantDao(
    private val __db: RoomDatabase,
) : EntriesParticipantDaoBase() {
    private val __insertAdapterOfEntriesParticipantCrossRef: EntityInsertAdapter<DatabaseEntriesParticipantCrossRef> = object : EntityInsertAdapter<DatabaseEntriesParticipantCrossRef>() {
        // OR IGNORE skips a row that violates a uniqueness constraint without raising, and Room
        // reports -1 for that row.
        override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
            // bindLong stores unitId as an INTEGER column value, so the Long keeps its full 64-bit
            // range.
            statement.bindLong(1, entity.unitId)
            statement.bindText(2, entity.subject)
        }
    }

    private val __deleteAdapterOfEntriesParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>() {
        // Matching on both unitId and subject limits the delete to one exact pairing.
        override fun createQuery(): String = "DELETE FROM `DatabaseEntriesParticipantCrossRef` WHERE `unitId` = ? AND `subject` = ?"

        override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
            statement.bindLong(1, entity.unitId)
            statement.bindText(2, entity.subject)
        }
    }

    private val __updateAdapterOfEntriesParticipantCrossRef: EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseEntriesParticipantCrossRef>() {
        override fun createQuery(): String = "UPDATE OR ABORT `DatabaseEntriesParticipantCrossRef` SET `unitId` = ?,`subject` = ? WHERE `unitId` = ? AND `subject` = ?"

        // The first two placeholders belong to SET and the last two to WHERE, and all four are
        // filled from this one entity.
        override fun bind(statement: SQLiteStatement, entity: DatabaseEntriesParticipantCrossRef) {
            statement.bindLong(1, entity.unitId)
            statement.bindText(2, entity.subject)
            statement.bindLong(3, entity.unitId)
            statement.bindText(4, entity.subject)
        }
    }

    /**
     * Returns the new rowid, or -1 when OR IGNORE dropped the row.
     */
    public override suspend fun insertEntriesParticipant(crossRef: DatabaseEntriesParticipantCrossRef): Long = performSuspending<Long>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfEntriesParticipantCrossRef.insertAndReturnId(_connection, crossRef)
    }

    /**
     * Runs every insert in one transaction; the returned list matches the input order and holds -1
     * for each skipped entry, and an empty input gives an empty list.
     */
    public override suspend fun insertAllEntriesParticipants(crossRefs: List<DatabaseEntriesParticipantCrossRef>): List<Long> = performSuspending<List<Long>>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfEntriesParticipantCrossRef.insertAndReturnIdsList(_connection, crossRefs)
    }

    /**
     * Returns the number of changed rows, which is 0 if the pair is absent; a conflict throws and
     * rolls back.
     */
    public override suspend fun updateEntriesParticipant(crossRef: DatabaseEntriesParticipantCrossRef): Int = performSuspending<Int>(__db, false, true) { _connection ->
        return@performSuspending __updateAdapterOfEntriesParticipantCrossRef.handle(_connection, crossRef)
    }

    public companion object {
        /**
         * Returns the standard Kotlin empty list, typed for this entity.
         */
        public fun emptyList(): List<DatabaseEntriesParticipantCrossRef> = kotlin.collections.emptyList()
    }
}
