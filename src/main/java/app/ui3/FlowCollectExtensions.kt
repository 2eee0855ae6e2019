/*
 * Helpers for lifecycle-aware collection. launchCollect collects in lifecycleScope, restarting
 * each time the owner reaches the given state and cancelling when it falls below it. The Flow
 * variant first maps each value and drops consecutive repeats.
 */
package app.ui3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

fun <T, R> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    mapf: (T) -> R,
    body: (R) -> Unit
) {
    lifecycleOwner.launchCollect(
        flow = map {
            // Repeats are compared after mapping, so body runs only when the projected value
            // changes; for example, mapping to a count skips emissions that keep the same count.
            mapf(it)
        }.distinctUntilChanged(),
        state = state,
        body = body
    )

}

fun <T> LifecycleOwner.launchCollect(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    body: (T) -> Unit
): Job {
    return lifecycleScope.launch {
        // repeatOnLifecycle suspends until the owner is destroyed, so the returned Job ends with
        // the owner.
        repeatOnLifecycle(state) {
            flow.collect {
                body(it)
            }
        }
    }
}

/** Collects flow into body while this owner is at least STARTED. */
fun <T> LifecycleOwner.collectWithLifecycle(flow: Flow<T>, body: (T) -> Unit) = launchCollect(flow, body = body)
