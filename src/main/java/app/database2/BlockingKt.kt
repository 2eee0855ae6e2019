package app.database2

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch

/**
 * Clears the interrupt flag first so a pending interrupt cannot abort the wait below; the block's
 * exceptions are rethrown to the caller.
 */
fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
    // Clear the interrupt status of the calling thread before blocking on it.
    Thread.interrupted()

    return kotlinx.coroutines.runBlocking {
        // The event loop of this blocking call; the block is started on it and awaited on it.
        val eventLoop = coroutineContext[ContinuationInterceptor]!!

        val result = CompletableDeferred<T>()
        // UNDISPATCHED runs the block on the calling thread up to its first suspension;
        // GlobalScope keeps its failure from cancelling this scope.
        GlobalScope.launch(eventLoop, start = CoroutineStart.UNDISPATCHED) {
            result.completeWith(runCatching { block() })
        }
        while (!result.isCompleted) {
            try {
                return@runBlocking kotlinx.coroutines.runBlocking(eventLoop) { result.await() }
            } catch (e: InterruptedException) {
                // Interrupted while waiting; check for completion and wait again.
            }
        }
        // Rethrows the exception captured by runCatching.
        result.getCompleted()
    }
}
