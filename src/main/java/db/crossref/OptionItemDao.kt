/*
 * Stores links between an entryId and an optionId in the DatabaseOptionItemCrossRef table, with
 * both columns bound as text. Each adapter holds one statement and its bind order, and each
 * suspend method runs an adapter inside a writable transaction on __db. Inserts silently skip rows
 * that conflict with existing ones, and the update aborts when it meets a constraint conflict.
 */
package db.crossref

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.crossref.DatabaseOptionItemCrossRef

/**
 * Each method runs in its own transaction on __db, so the rows of one call are committed together.
 */
class OptionItemDao(
    private val __db: RoomDatabase,
) : OptionItemDaoBase() {
    private val __insertAdapterOfOptionItemCrossRef: EntityInsertAdapter<DatabaseOptionItemCrossRef> = object : EntityInsertAdapter<DatabaseOptionItemCrossRef>() {
        // OR IGNORE drops a row that violates a uniqueness constraint instead of throwing, and
        // Room reports -1 for it.
        override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseOptionItemCrossRef` (`entryId`,`optionId`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
            // entryId fills placeholder 1 and optionId fills placeholder 2, following the column
            // list.
            statement.bindText(1, entity.entryId)
            statement.bindText(2, entity.optionId)
        }
    }

    private val __deleteAdapterOfOptionItemCrossRef: EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
        // Only the row with exactly this entryId and optionId pair matches.
        override fun createQuery(): String = "DELETE FROM `DatabaseOptionItemCrossRef` WHERE `entryId` = ? AND `optionId` = ?"

        override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
            statement.bindText(1, entity.entryId)
            statement.bindText(2, entity.optionId)
        }
    }

    private val __updateAdapterOfOptionItemCrossRef: EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseOptionItemCrossRef>() {
        override fun createQuery(): String = "UPDATE OR ABORT `DatabaseOptionItemCrossRef` SET `entryId` = ?,`optionId` = ? WHERE `entryId` = ? AND `optionId` = ?"

        // Placeholders 1 and 2 set the columns and placeholders 3 and 4 locate the row, all from
        // the same entity.
        override fun bind(statement: SQLiteStatement, entity: DatabaseOptionItemCrossRef) {
            statement.bindText(1, entity.entryId)
            statement.bindText(2, entity.optionId)
            statement.bindText(3, entity.entryId)
            statement.bindText(4, entity.optionId)
        }
    }

    /**
     * Returns the new rowid, or -1 when the row was ignored.
     */
    public override suspend fun insertOptionItem(crossRef: DatabaseOptionItemCrossRef): Long = performSuspending<Long>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfOptionItemCrossRef.insertAndReturnId(_connection, crossRef)
    }

    /**
     * Inserts all rows in one transaction and returns their ids in input order, with -1 for each
     * ignored row.
     */
    public override suspend fun insertAllOptionItems(crossRefs: List<DatabaseOptionItemCrossRef>): List<Long> = performSuspending<List<Long>>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfOptionItemCrossRef.insertAndReturnIdsList(_connection, crossRefs)
    }

    /**
     * Returns how many rows changed, which is 0 when the pair is missing; a constraint conflict
     * throws and rolls back.
     */
    public override suspend fun updateOptionItem(crossRef: DatabaseOptionItemCrossRef): Int = performSuspending<Int>(__db, false, true) { _connection ->
        return@performSuspending __updateAdapterOfOptionItemCrossRef.handle(_connection, crossRef)
    }

    public companion object {
        /**
         * Returns the standard Kotlin empty list, typed for this entity.
         */
        public fun emptyList(): List<DatabaseOptionItemCrossRef> = kotlin.collections.emptyList()
    }
}
