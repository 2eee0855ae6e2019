/*
 * Stores links between a numeric itemId and a text parentId in the
 * DatabaseItemWithInteractionsCrossRef table. Three adapters each pair an insert, delete or update
 * statement with a bind function for the entity's two fields. Each suspend method opens a writable
 * transaction on __db and passes the connection to an adapter. Inserts tolerate conflicting rows
 * by skipping them, and the update stops with an error on a conflict.
 */
package db.crossref

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.crossref.DatabaseItemWithInteractionsCrossRef

/**
 * All calls share __db, but each call runs in its own transaction, so a batch is applied
 * atomically.
 */
class ItemInteractionDao(
    private val __db: RoomDatabase,
) : ItemInteractionDaoBase() {
    private val __insertAdapterOfItemInteractionCrossRef: EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef> = object : EntityInsertAdapter<DatabaseItemWithInteractionsCrossRef>() {
        // Because of OR IGNORE, a row that breaks a uniqueness rule is dropped quietly, and Room
        // returns -1 for it.
        override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseItemWithInteractionsCrossRef` (`itemId`,`parentId`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractionsCrossRef) {
            // itemId goes in as an integer and parentId as text, in column-list order.
            statement.bindLong(1, entity.itemId)
            statement.bindText(2, entity.parentId)
        }
    }

    private val __deleteAdapterOfItemInteractionCrossRef: EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
        // The row is found by the full itemId and parentId pair, so other links of the same item
        // stay untouched.
        override fun createQuery(): String = "DELETE FROM `DatabaseItemWithInteractionsCrossRef` WHERE `itemId` = ? AND `parentId` = ?"

        override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractionsCrossRef) {
            statement.bindLong(1, entity.itemId)
            statement.bindText(2, entity.parentId)
        }
    }

    private val __updateAdapterOfItemInteractionCrossRef: EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef> = object : EntityDeleteOrUpdateAdapter<DatabaseItemWithInteractionsCrossRef>() {
        override fun createQuery(): String = "UPDATE OR ABORT `DatabaseItemWithInteractionsCrossRef` SET `itemId` = ?,`parentId` = ? WHERE `itemId` = ? AND `parentId` = ?"

        // Indexes 1 and 2 bind the SET values and indexes 3 and 4 bind the WHERE match, all taken
        // from the same entity.
        override fun bind(statement: SQLiteStatement, entity: DatabaseItemWithInteractionsCrossRef) {
            statement.bindLong(1, entity.itemId)
            statement.bindText(2, entity.parentId)
            statement.bindLong(3, entity.itemId)
            statement.bindText(4, entity.parentId)
        }
    }

    /**
     * Returns the inserted rowid, or -1 if the row was ignored.
     */
    public override suspend fun insertItemInteraction(crossRef: DatabaseItemWithInteractionsCrossRef): Long = performSuspending<Long>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfItemInteractionCrossRef.insertAndReturnId(_connection, crossRef)
    }

    /**
     * Inserts the list in one transaction and returns one id per element in order, with -1 where a
     * row was ignored.
     */
    public override suspend fun insertAllItemInteractions(crossRefs: List<DatabaseItemWithInteractionsCrossRef>): List<Long> = performSuspending<List<Long>>(__db, false, true) { _connection ->
        return@performSuspending __insertAdapterOfItemInteractionCrossRef.insertAndReturnIdsList(_connection, crossRefs)
    }

    /**
     * Returns the count of updated rows, which is 0 when no row matches; an ABORT conflict throws
     * and the transaction is rolled back.
     */
    public override suspend fun updateItemInteraction(crossRef: DatabaseItemWithInteractionsCrossRef): Int = performSuspending<Int>(__db, false, true) { _connection ->
        return@performSuspending __updateAdapterOfItemInteractionCrossRef.handle(_connection, crossRef)
    }

    public companion object {
        /**
         * Returns the standard Kotlin empty list, typed for this entity.
         */
        public fun emptyList(): List<DatabaseItemWithInteractionsCrossRef> = kotlin.collections.emptyList()
    }
}
