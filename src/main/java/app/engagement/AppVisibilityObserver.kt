/*
 * Tracks whether the observed lifecycle has passed onStop without a later onStart, as a flag only
 * this class can change; the other callbacks just run the defaults.
 */
package app.engagement

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppVisibilityObserver: DefaultLifecycleObserver {
    /**
     * Starts false, so before any callback arrives it reads as not stopped.
     */
    var isStopped = false
    private set

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isStopped = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isStopped = true
    }
}
