package app.chat.database

/** A table of the conversation store whose rows are inserted, replaced, deleted and updated. */
abstract class EntryBaseDao<T> {
    abstract suspend fun insert(entry: T): Long

    abstract suspend fun replace(entry: T): Long

    abstract suspend fun delete(vararg entry: T): Int

    abstract suspend fun update(vararg entry: T): Int
}
