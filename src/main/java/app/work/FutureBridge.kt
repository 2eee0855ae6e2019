/*
 * Turns a blocking block into a ListenableFuture that runs the block on the given executor.
 * getFuture hands a completer to startWork, which registers a cancellation listener before queuing
 * the task. The listener and the task share an AtomicBoolean.
 */
package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

object FutureBridge {

    fun <T> toListenableFuture(
        executor: Executor,
        block: () -> T
    ): ListenableFuture<T> {
        return createFuture(executor, block)
    }

    private fun <T> createFuture(
        executor: Executor,
        block: () -> T
    ): ListenableFuture<T> {
        return CallbackToFutureAdapter.getFuture { completer ->
            startWork(executor, block, completer)
        }
    }

    private fun <T> startWork(
        executor: Executor,
        block: () -> T,
        completer: CallbackToFutureAdapter.Completer<T>
    ) {
        // The listener runs on CallbackExecutor and the task runs on the caller's executor, so the
        // flag they both touch is atomic.
        val cancelled = AtomicBoolean(false)
        completer.addCancellationListener(
            { markCancelled(cancelled) },
            CallbackExecutor
        )
        // The task is queued only after the listener is registered. A cancel that arrives before
        // the task starts therefore sets the flag, and the block never runs.
        executor.execute { runTask(cancelled, completer, block) }
    }

    private fun markCancelled(cancelled: AtomicBoolean) {
        cancelled.set(true)
    }

    private fun <T> runTask(
        cancelled: AtomicBoolean,
        completer: CallbackToFutureAdapter.Completer<T>,
        block: () -> T
    ) {
        // The future was cancelled before the task got to run.
        if (cancelled.get()) {
            return
        }
        try {
            // A Throwable from the block fails the future through setException, so a caller
            // waiting on the future is not left pending.
            completer.set(block())
        } catch (error: Throwable) {
            completer.setException(error)
        }
    }
}
