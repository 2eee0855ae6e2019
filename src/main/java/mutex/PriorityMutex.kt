/*
 * Runs suspending blocks one at a time, and a newer block of equal or higher priority cancels the
 * one currently registered, whether it is running or still waiting. Each call wraps its work in
 * coroutineScope and records that scope's Job with its priority in current before queuing on the
 * Mutex. Registering before locking matters: the previous job is cancelled while it may still hold
 * the lock, so it unwinds and frees the lock for the newcomer.
 */
package mutex

import androidx.compose.foundation.MutatePriority as Priority
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

class PriorityMutex() {
    private class PriorityRequest(
        private val priority: Priority,
        private val job: Job,
    ) {
        /**
         * MutatePriority compares by enum order, and equal priorities count as at least, so a
         * same-priority request preempts the current one.
         */
        fun hasPriorityAtLeast(other: PriorityRequest) = priority >= other.priority
        fun cancel() {
            job.cancel(MutationPreemptedException())
        }
    }

    private val current = AtomicReference<PriorityRequest?>(null)
    private val mutex = Mutex()

    // Installs next as the current request, cancelling the previous one unless that one has a higher priority
    private fun replaceCurrent(next: PriorityRequest) {
        // Retries when another caller swaps current between the read and the compareAndSet, so
        // each cancel matches one successful replacement.
        while (true) {
            val prev = current.get()
            if (prev == null || next.hasPriorityAtLeast(prev)) {
                if (current.compareAndSet(prev, next)) {
                    prev?.cancel()
                    return
                }
            } else {
                // A lower-priority caller fails here, before it ever waits on the mutex.
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    }

    suspend fun <T> withPriority(
        priority: Priority = Priority.Default,
        block: suspend () -> T
    ): T = coroutineScope {
        val priorityRequest =
            PriorityRequest(
                priority,
                coroutineContext[Job]!!,
            )
        replaceCurrent(priorityRequest)
        mutex.withLock {
            try {
                block()
            } finally {
                // Clears current only if it still holds this request, so a newer request that
                // replaced it stays registered.
                current.compareAndSet(priorityRequest, null)
            }
        }
    }

    suspend fun <V, T> withPriorityValue(
        value: V,
        priority: Priority,
        block: suspend (V) -> T
    ): T = coroutineScope {
        val priorityRequest =
            PriorityRequest(
                priority,
                coroutineContext[Job]!!,
            )
        // Same sequence as withPriority, with value passed into block.
        replaceCurrent(priorityRequest)
        mutex.withLock {
            try {
                block(value)
            } finally {
                current.compareAndSet(priorityRequest, null)
            }
        }
    }
}
