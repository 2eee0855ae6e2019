/*
 * Extension functions that keep a ListenerList and a disposed flag in tags on each view, and fire
 * the stored listeners for every view returned by u0_2.a or t0_2.a.
 */
package app.view.disposables

import android.view.View
import android.view.ViewGroup
import b5.t0_2
import b5.u0_2

fun View.addListener(listener: DisposeListener) {
    getListeners().add(listener)
}

fun View.dispose() {
    u0_2.a(this).forEach {
        it.getListeners().notifyDisposed()
    }
}

fun ViewGroup.disposeChildren() {
    t0_2.a(this).forEach {
        it.getListeners().notifyDisposed()
    }
}

private val listenersTagKey: Int = ViewTagIds.listenerHolder
private val disposedTagKey: Int = ViewTagIds.disposedFlag

/**
 * Creates and stores the list on first access, so add, remove and notify on the same view share
 * one instance.
 */
private fun View.getListeners(): ListenerList = getTag(listenersTagKey) as? ListenerList ?: ListenerList().also {
    setTag(listenersTagKey, it)
}

/**
 * A missing or non-Boolean tag reads as not disposed.
 */
fun View.isDisposed(): Boolean = getTag(disposedTagKey) as? Boolean ?: false

fun View.hasDisposedParent(): Boolean {
    // Returns true on the first element that is a View marked disposed; elements that are not
    // views are skipped.
    if (u0_2.b(this).firstOrNull { (it as? View)?.isDisposed() == true } != null) {
        return true
    }
    return false
}

fun View.removeListener(listener: DisposeListener) {
    getListeners().remove(listener)
}

fun View.setDisposed(disposed: Boolean) {
    setTag(disposedTagKey, disposed)
}
