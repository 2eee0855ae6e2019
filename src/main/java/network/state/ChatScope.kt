package network.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the messages it is given one at a time, in order. A message equal to the one before it
 * that comes within [timeout] ms of it is not run again and gets the same result.
 */
class ChatScope<T, R> private constructor(
    private val timeout: Long,
    private val onNewMessage: suspend (T) -> R
) {
    private val mutex = Mutex()
    private var last: Triple<T, Long, R>? = null

    suspend fun submit(message: T): R = mutex.withLock {
        val now = System.currentTimeMillis()
        val previous = last
        if (previous != null && previous.first == message && now - previous.second < timeout) {
            previous.third
        } else {
            onNewMessage(message).also { last = Triple(message, now, it) }
        }
    }

    suspend operator fun invoke(message: T): R = submit(message)

    /** Queues [message] in [scope] without waiting for its result. */
    operator fun invoke(scope: CoroutineScope, message: T): Job = scope.launch { submit(message) }

    companion object {
        fun <T, R> create(timeout: Long = 0L, onNewMessage: suspend (T) -> R): ChatScope<T, R> =
            ChatScope(timeout, onNewMessage)
    }
}
