package app.chat.database

/** A table of the conversation store that takes rows one at a time or as a list, and updates them. */
abstract class BaseEntityDao<T> {
    abstract suspend fun update(entity: T): Int

    abstract suspend fun insert(entity: T): Long

    abstract suspend fun insertAll(entities: List<T>): List<Long>
}
