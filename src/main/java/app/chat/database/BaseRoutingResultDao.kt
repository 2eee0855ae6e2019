package app.chat.database

/** The routing results of the conversation store: what RoutingResultDao carries out on the database. */
abstract class BaseRoutingResultDao<T> {
    abstract suspend fun insertEntry(routingResult: T): Long

    abstract suspend fun insertAllEntry(routingResults: List<T>): List<Long>

    abstract suspend fun updateEntry(routingResult: T): Int
}
