package app.work

import androidx.lifecycle.y_2
import com.google.common.util.concurrent.ListenableFuture

/**
 * Holds a state holder together with the future that completes it.
 */
internal class WorkStateFuture(
    private val state: y_2<*>,
    private val future: ListenableFuture<*>
) : WorkStateHolder
