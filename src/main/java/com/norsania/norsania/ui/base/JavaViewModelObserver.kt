/*
 * Adapts a ViewModelObserver into four overridable methods, so a subclass can handle states,
 * routes, events and event handlers without passing lambdas.
 */
package com.norsania.norsania.ui.base

import com.norsania.norsania.ui.base.arch.Event
import com.norsania.norsania.ui.base.arch.EventHandler
import com.norsania.norsania.ui.base.arch.Route
import com.norsania.norsania.ui.base.arch.State
import com.norsania.norsania.ui.base.arch.ViewModelObserver

/**
 * Simplifies the arch.ViewModelObserver interface for consumers wary of Kotlin lambdas ;)
 */
open class JavaViewModelObserver<S : State, R : Route, E : Event>(observer: ViewModelObserver<S, R, E>) {
    /**
     * Passes bound references to the open methods, so whatever the observer delivers reaches a
     * subclass's overrides.
     */
    init {
        observer.onState(::onState)
        observer.onRoute(::onRoute)
        observer.onEvent(::onEvent)
        observer.onEventHandler(::onEventHandler)
    }

    open fun onState(state: S) {}
    open fun onRoute(route: R) {}
    open fun onEvent(event: E) {}
    open fun onEventHandler(eventHandler: EventHandler<E>) {}
}
