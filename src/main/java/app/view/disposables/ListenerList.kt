/*
 * Holds the dispose listeners of one view in insertion order and notifies them in reverse, so the
 * newest runs first.
 */
package app.view.disposables

internal class ListenerList {
    private val listeners = mutableListOf<DisposeListener>()

    fun add(listener: DisposeListener) {
        listeners.add(listener)
    }

    fun notifyDisposed() {
        // last to first
        for (i in listeners.indices.reversed()) {
            listeners[i].onDisposed()
        }
    }

    fun remove(listener: DisposeListener) {
        // Drops only the first equal entry, so a listener added twice stays once.
        listeners.remove(listener)
    }
}
