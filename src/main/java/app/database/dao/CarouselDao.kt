/*
 * Writes rows of the single-column DatabaseCarousel table, keyed by parentEntryId; each suspend
 * method runs its adapter in a writable transaction through performSuspending. The three adapters
 * are built once per DAO and reused, and each binds only parentEntryId.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.entity.CarouselEntity

internal open class CarouselDao(private val db: RoomDatabase) : CarouselBaseDao() {
    private val insertAdapter = CarouselInsertAdapter()

    private val deleteAdapter = CarouselDeleteAdapter()

    private val updateAdapter = CarouselUpdateAdapter()

    /**
     * Because of OR IGNORE, a parentEntryId that is already present leaves the table unchanged
     * instead of raising an error.
     */
    public override suspend fun insertCarousel(entity: CarouselEntity): Long = performSuspending(
        db,
        false,
        true,
    ) { _connection -> this@CarouselDao.insertAdapter.insertAndReturnId(_connection, entity) }

    /**
     * Returns one row id per entity in list order, with all rows written on one connection.
     */
    public override suspend fun insertAndReturnIdsList(entities: List<CarouselEntity>): List<Long> = performSuspending(
        db,
        false,
        true,
    ) { _connection -> this@CarouselDao.insertAdapter.insertAndReturnIdsList(_connection, entities) }

    /**
     * Returns the number of rows the UPDATE touched, which is 0 when no row has this
     * parentEntryId.
     */
    public override suspend fun updateCarousel(entity: CarouselEntity): Int = performSuspending(
        db,
        false,
        true,
    ) { _connection -> this@CarouselDao.updateAdapter.handle(_connection, entity) }

    private class CarouselInsertAdapter internal constructor() : EntityInsertAdapter<CarouselEntity>() {
        public override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseCarousel` (`parentEntryId`) VALUES (?)"

        public override fun bind(statement: SQLiteStatement, entity: CarouselEntity): Unit {
            statement.bindText(1, entity.parentEntryId)
        }
    }

    private class CarouselDeleteAdapter internal constructor() : EntityDeleteOrUpdateAdapter<CarouselEntity>() {
        public override fun createQuery(): String = "DELETE FROM `DatabaseCarousel` WHERE `parentEntryId` = ?"

        public override fun bind(statement: SQLiteStatement, entity: CarouselEntity): Unit {
            statement.bindText(1, entity.parentEntryId)
        }
    }

    private class CarouselUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<CarouselEntity>() {
        public override fun createQuery(): String = "UPDATE OR ABORT `DatabaseCarousel` SET `parentEntryId` = ? WHERE `parentEntryId` = ?"

        public override fun bind(statement: SQLiteStatement, entity: CarouselEntity): Unit {
            // Both placeholders take parentEntryId, so the matched row is rewritten with the value
            // it already holds; for example, entity p1 sets p1 on the row whose key is p1.
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, entity.parentEntryId)
        }
    }

    public companion object {
        /**
         * An empty list: this DAO declares no type converters.
         */
        public fun getRequiredConverters(): List<Any> = emptyList()
    }
}
