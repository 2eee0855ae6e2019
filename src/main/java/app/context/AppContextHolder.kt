/*
 * Keeps the current Android Context, readable from any thread, and pushes each newly set one to
 * every registered listener.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class AppContextHolder {
    private val listeners = CopyOnWriteArraySet<AppContextListener>()

    @Volatile
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }

    fun getContext(): Context? = context

    fun clearContext() {
        this.context = null
    }

    fun addListener(listener: AppContextListener) {
        // A listener added late gets the current context at once; clearing the context notifies
        // nobody.
        context?.let { listener.onContextAvailable(context = it) }
        listeners.add(listener)
    }

    fun removeListener(listener: AppContextListener) {
        listeners.remove(listener)
    }
}
