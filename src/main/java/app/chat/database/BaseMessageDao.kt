package app.chat.database

/** The messages of the conversation store: what MessageDao carries out on the database. */
abstract class BaseMessageDao<T> {
    abstract suspend fun insertMessage(message: T): Long

    abstract suspend fun insertAllMessages(messages: List<T>): List<Long>

    abstract suspend fun updateMessage(message: T): Int
}
