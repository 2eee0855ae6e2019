package store

/**
 * An in-memory key/value snapshot that can be replaced or cleared.
 */
interface MapStoreContract {
    var values: Map<Any, Any>
    fun clear()
}
