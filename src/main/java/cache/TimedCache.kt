/*
 * Keeps one untyped value and returns it only while it is within ttl of its last refresh. A Mutex
 * keeps the value and its timestamp in step across coroutines.
 */
package cache

import kotlin.time.Duration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TimedCache(
    private val ttl: Duration,
) {
    private var cachedValue: Any? = null
    private var cachedAt: Long = 0L
    private val mutex = Mutex()

    // A timestamp of zero or less means nothing has been stored yet.
    private fun isExpired(now: Long, cachedAt: Long): Boolean =
        cachedAt <= 0L || now > cachedAt + ttl.inWholeMilliseconds

    suspend fun getIfFresh(): Any? {
        val now = System.currentTimeMillis()
        return mutex.withLock {
            // With ttl 5s and cachedAt 1000, a now of 6000 still returns the value, while 6001
            // returns null.
            cachedValue.takeIf { !isExpired(now, cachedAt) }
        }
    }

    suspend fun refresh(value: Any?) = mutex.withLock {
        val now = System.currentTimeMillis()
        cachedValue = value
        cachedAt = now
    }
}
