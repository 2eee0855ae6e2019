package app.chat.database

/** A table of the conversation store that takes rows one at a time or as a list, and updates them. */
abstract class EntityDao<T> {
    abstract suspend fun insert(entity: T): Long

    abstract suspend fun insert(entities: List<T>): List<Long>

    abstract suspend fun update(entity: T): Int
}
