package db.crossref

import app.database.crossref.DatabaseOptionItemCrossRef

/** The entry / option item links of the conversation store: what OptionItemDao carries out on the database. */
abstract class OptionItemDaoBase {
    abstract suspend fun insertOptionItem(crossRef: DatabaseOptionItemCrossRef): Long

    abstract suspend fun insertAllOptionItems(crossRefs: List<DatabaseOptionItemCrossRef>): List<Long>

    abstract suspend fun updateOptionItem(crossRef: DatabaseOptionItemCrossRef): Int
}
