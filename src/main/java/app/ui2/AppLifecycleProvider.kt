/*
 * Forwards activity resume and destroy events from the Android application to registered listeners
 * through one process-wide instance. Call register with the Application before listeners can hear
 * anything; later calls do nothing. Listeners sit in a set guarded by the instance lock, and each
 * event goes to a snapshot of them.
 */
package app.ui2

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppLifecycleProvider private constructor() {

    private var registered = false
    /**
     * Insertion ordered, so listeners are notified in the order added; adding the same listener
     * twice keeps one entry.
     */
    private val listeners = LinkedHashSet<ActivityListener>()

    @Synchronized
    fun register(app: Application) {
        // Prevents registering the callbacks twice, which would deliver every event twice.
        if(registered) return
        registered = true

        app.registerActivityLifecycleCallbacks(ActivityCallbacks(this))
    }

    @Synchronized
    fun addListener(listener: ActivityListener) {
        listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: ActivityListener) {
        listeners.remove(listener)
    }

    private class ActivityCallbacks(
        private val provider: AppLifecycleProvider
    ): Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) { }

        override fun onActivityDestroyed(activity: Activity) {
            // Iterates a copy taken under the provider lock, so a listener added or removed
            // during dispatch does not affect iteration.
            synchronized(provider) { provider.listeners.toList() }.forEach { listener -> listener.onActivityDestroyed(activity) }
        }

        override fun onActivityPaused(activity: Activity) { }
        override fun onActivityResumed(activity: Activity) {
            // Listeners run outside the lock, so they may call addListener or removeListener
            // without deadlocking.
            synchronized(provider) { provider.listeners.toList() }.forEach { listener -> listener.onActivityResumed(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
        override fun onActivityStarted(activity: Activity) { }
        override fun onActivityStopped(activity: Activity) { }

    }

    interface ActivityListener {
        fun onActivityDestroyed(activity: Activity)
        fun onActivityResumed(activity: Activity)
    }

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first access still creates a
         * single instance.
         */
        private val instanceLazy = lazy { AppLifecycleProvider() }

        val instance: AppLifecycleProvider get() = instanceLazy.value
    }
}
