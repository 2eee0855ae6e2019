package db.crossref

import app.database.crossref.DatabaseItemWithInteractionsCrossRef

/** The carousel item / interaction links of the conversation store: what ItemInteractionDao carries out on the database. */
abstract class ItemInteractionDaoBase {
    abstract suspend fun insertItemInteraction(crossRef: DatabaseItemWithInteractionsCrossRef): Long

    abstract suspend fun insertAllItemInteractions(crossRefs: List<DatabaseItemWithInteractionsCrossRef>): List<Long>

    abstract suspend fun updateItemInteraction(crossRef: DatabaseItemWithInteractionsCrossRef): Int
}
