package com.norsania.norsania.ui.base.arch

import androidx.lifecycle.LifecycleOwner

/**
 * What a screen does with its [BaseViewModel]'s state, routes and events, set in
 * `viewModel.observe(owner) { onState { } ... }`; build() starts observing for the owner's lifecycle.
 * onEvent gets an event's content once read (none when it was already taken);
 * onEventHandler gets the handler itself.
 */
@ViewModelDsl
class ViewModelObserver<S : State, R : Route, E : Event>(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BaseViewModel<S, R, E>
) {
    private var stateBlock: ((S) -> Unit)? = null
    private var routeBlock: ((R) -> Unit)? = null
    private var eventBlock: ((E) -> Unit)? = null
    private var eventHandlerBlock: ((EventHandler<E>) -> Unit)? = null

    fun onState(block: (S) -> Unit) { stateBlock = block }

    fun onRoute(block: (R) -> Unit) { routeBlock = block }

    fun onEvent(block: (E) -> Unit) { eventBlock = block }

    fun onEventHandler(block: (EventHandler<E>) -> Unit) { eventHandlerBlock = block }

    fun build() {
        stateBlock?.let { block -> viewModel.state.observe(lifecycleOwner) { block(it) } }
        routeBlock?.let { block -> viewModel.route.observe(lifecycleOwner) { block(it) } }
        if (eventBlock != null || eventHandlerBlock != null) {
            viewModel.event.observe(lifecycleOwner) { handler ->
                eventHandlerBlock?.invoke(handler)
                eventBlock?.let { block -> handler.peekContent()?.let(block) }
            }
        }
    }
}
