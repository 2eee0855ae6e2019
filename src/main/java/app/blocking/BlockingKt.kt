package app.blocking

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import java.util.concurrent.CancellationException

/**
 * Runs [block] in [context] on the calling thread; an interrupt of that thread becomes a cancellation.
 */
public suspend fun <T> runBlockingWithContext(
  context: CoroutineContext = EmptyCoroutineContext,
  block: () -> T,
): T = withContext(context) { runBlockingInner(coroutineContext, block) }

private fun <T> runBlockingInner(context: CoroutineContext, block: () -> T): T =
  try {
    with(BlockingEventLoop()) {
      register(context.eventLoop)
      try {
        block()
      } finally {
        // Runs in finally, so the event loop is unregistered even when block throws.
        unregister()
      }
    }
  } catch (e: InterruptedException) {
    // An interrupt surfaces as a CancellationException that keeps the InterruptedException as its
    // cause.
    throw CancellationException("Blocking call was interrupted due to parent cancellation")
      .initCause(e)
  }
