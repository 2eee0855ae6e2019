package app.dao

/**
 * Base of the Room DAOs: the untyped write that each generated implementation forwards to its
 * typed insert, and the list insert that the DAOs' transactions call.
 */
interface TransactionalDao {

    suspend fun upsert(item: Any)

    suspend fun insertAll(items: List<Any>) {
        items.forEach { upsert(it) }
    }
}
