/*
 * Holds AutoCloseable resources, some under string keys, and closes them when clear is called.
 * Anything added after clear is closed at once instead of being stored.
 */
package app.viewmodel

class CloseableRegistry {
    @Volatile
    private var isClosed = false
    private val lock = Any()
    private val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    private val closeables = mutableSetOf<AutoCloseable>()

    /**
     * Any exception from close is rethrown, wrapped in a RuntimeException.
     */
    private fun closeQuietly(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (exception: Exception) {
            throw RuntimeException(exception)
        }
    }

    fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        // A second closeable under an existing key replaces the first, and the replaced one is
        // closed outside the lock.
        val oldCloseable =
            synchronized(lock) {
                keyedCloseables.put(
                    key,
                    closeable,
                )
            }
        closeQuietly(oldCloseable)
    }

    fun clear() {
        // Only the first call closes anything, because isClosed is set before the loops and never
        // reset.
        if (isClosed) {
            return
        }
        isClosed = true
        synchronized(lock) {
            for (closeable in keyedCloseables.values) {
                closeQuietly(closeable)
            }
            for (closeable in closeables) {
                closeQuietly(closeable)
            }
            closeables.clear()
        }
    }

    fun getCloseable(key: String): AutoCloseable? {
        return synchronized(lock) { keyedCloseables[key] }
    }
}
