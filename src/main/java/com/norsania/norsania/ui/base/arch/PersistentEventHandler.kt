/*
 * Returns the wrapped event on every read until clear nulls it.
 */
package com.norsania.norsania.ui.base.arch

class PersistentEventHandler<E: Event>(t: E): EventHandler<E>(t) {
    override fun peekContent(): E? {
        return eventContent
    }
}
