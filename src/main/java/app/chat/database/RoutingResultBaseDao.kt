package app.chat.database

/** A table of the conversation store whose rows are inserted (one or a list), deleted and updated. */
abstract class RoutingResultBaseDao<T> {
    abstract suspend fun insert(entity: T): Long

    abstract suspend fun insert(entities: List<T>): List<Long>

    abstract suspend fun delete(vararg entity: T): Int

    abstract suspend fun update(entity: T): Int
}
