package app.chat.database

/** The cancel actions of the conversation store: what CancelActionDao carries out on the database. */
abstract class BaseCancelActionDao<T> {
    abstract suspend fun insertAction(action: T): Long

    abstract suspend fun insertAllAction(actions: List<T>): List<Long>

    abstract suspend fun updateAction(action: T): Int
}
