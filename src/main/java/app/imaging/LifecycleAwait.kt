/*
 * Provides a suspending wait for a Lifecycle to reach STARTED, and a helper that re-registers an
 * observer by removing it and then adding it again.
 */
package app.imaging

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Lifecycle.awaitStart() {
    // Returns at once when the lifecycle is already started or resumed, so no observer is added.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            addObserver(observer!!)
        }
    } finally {
        // Runs on resume and on cancellation alike, so the one-shot observer never stays
        // registered after the wait ends.
        observer?.let { removeObserver(it) }
    }
}

internal fun Lifecycle.replaceObserver(observer: LifecycleObserver) {
    removeObserver(observer)
    addObserver(observer)
}
