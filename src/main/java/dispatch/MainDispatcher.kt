package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher the repositories switch to (withContext); it runs blocks on [delegate],
 * the main thread unless another dispatcher is given.
 */
class MainDispatcher(private val delegate: CoroutineDispatcher = Dispatchers.Main) : CoroutineDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)
}
