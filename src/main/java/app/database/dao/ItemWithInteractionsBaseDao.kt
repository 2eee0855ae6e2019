package app.database.dao

import app.database.entity.ItemWithInteractionsEntity

/** The carousel items of the conversation store: what ItemWithInteractionsDao carries out on the database. */
internal abstract class ItemWithInteractionsBaseDao {
    abstract suspend fun insertItemWithInteractions(entity: ItemWithInteractionsEntity): Long

    abstract suspend fun insertAndReturnIdsList(entities: List<ItemWithInteractionsEntity>): List<Long>

    abstract suspend fun updateItemWithInteractions(entity: ItemWithInteractionsEntity): Int
}
