/*
 * Writes rows of DatabaseItemWithInteractions. Each row carries a parentEntryId, a title, an
 * optional subTitle, an imageId and a numeric itemId, which updates and deletes use as the row
 * key. Every suspend method runs its adapter on a writable, transactional connection from
 * performSuspending. The insert adapter treats an itemId of 0 specially, while the update and
 * delete adapters match the itemId exactly as the entity holds it.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.entity.ItemWithInteractionsEntity

internal open class ItemWithInteractionsDao(private val db: RoomDatabase) : ItemWithInteractionsBaseDao() {
    private val insertAdapter = ItemWithInteractionsInsertAdapter()

    private val deleteAdapter = ItemWithInteractionsDeleteAdapter()

    private val updateAdapter = ItemWithInteractionsUpdateAdapter()

    public override suspend fun insertItemWithInteractions(entity: ItemWithInteractionsEntity): Long = performSuspending(
        db,
        false,
        true,
    ) { _connection -> this@ItemWithInteractionsDao.insertAdapter.insertAndReturnId(_connection, entity) }

    public override suspend fun insertAndReturnIdsList(entities: List<ItemWithInteractionsEntity>): List<Long> = performSuspending(
        db,
        false,
        true,
    ) { _connection -> this@ItemWithInteractionsDao.insertAdapter.insertAndReturnIdsList(_connection, entities) }

    /**
     * Returns how many rows the UPDATE changed; 0 means no row carries the entity's itemId.
     */
    public override suspend fun updateItemWithInteractions(entity: ItemWithInteractionsEntity): Int = performSuspending(
        db,
        false,
        true,
    ) { _connection -> this@ItemWithInteractionsDao.updateAdapter.handle(_connection, entity) }

    private class ItemWithInteractionsInsertAdapter internal constructor() : EntityInsertAdapter<ItemWithInteractionsEntity>() {
        /**
         * nullif(?, 0) stores NULL when the bound itemId is 0 and the value itself otherwise; for
         * example, itemId 0 gives NULL and itemId 12 gives 12. OR IGNORE skips a conflicting row
         * instead of failing.
         */
        public override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseItemWithInteractions` (`parentEntryId`,`title`,`subTitle`,`imageId`,`itemId`) VALUES (?,?,?,?,nullif(?, 0))"

        public override fun bind(statement: SQLiteStatement, entity: ItemWithInteractionsEntity): Unit {
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, entity.title)
            // subTitle is the only nullable field here, so it alone gets an explicit NULL binding.
            val _tmp: String? = entity.subTitle
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmp)
            }
            statement.bindText(4, entity.imageId)
            statement.bindLong(5, entity.itemId)
        }
    }

    private class ItemWithInteractionsDeleteAdapter internal constructor() : EntityDeleteOrUpdateAdapter<ItemWithInteractionsEntity>() {
        public override fun createQuery(): String = "DELETE FROM `DatabaseItemWithInteractions` WHERE `itemId` = ?"

        public override fun bind(statement: SQLiteStatement, entity: ItemWithInteractionsEntity): Unit {
            // Deletes by itemId alone, the same key the update matches on.
            statement.bindLong(1, entity.itemId)
        }
    }

    private class ItemWithInteractionsUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<ItemWithInteractionsEntity>() {
        public override fun createQuery(): String = "UPDATE OR ABORT `DatabaseItemWithInteractions` SET `parentEntryId` = ?,`title` = ?,`subTitle` = ?,`imageId` = ?,`itemId` = ? WHERE `itemId` = ?"

        public override fun bind(statement: SQLiteStatement, entity: ItemWithInteractionsEntity): Unit {
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, entity.title)
            val _tmp: String? = entity.subTitle
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmp)
            }
            statement.bindText(4, entity.imageId)
            statement.bindLong(5, entity.itemId)
            // The WHERE key comes from the same itemId as the SET value, so the key stays
            // unchanged; an entity still holding 0 matches only a row whose itemId is 0.
            statement.bindLong(6, entity.itemId)
        }
    }

    public companion object {
        /**
         * No type converters are declared for this DAO.
         */
        public fun getRequiredConverters(): List<Any> = emptyList()
    }
}
