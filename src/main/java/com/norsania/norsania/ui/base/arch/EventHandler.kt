/*
 * Wraps an event for LiveData. Subclasses decide whether peekContent consumes it, and clear drops
 * it.
 */
package com.norsania.norsania.ui.base.arch

abstract class EventHandler<E: Event>(content: E) {
    var hasBeenHandled = false
        private set
    protected var eventContent: E? = content
    abstract fun peekContent(): E?
    fun clear() { eventContent = null }
}
