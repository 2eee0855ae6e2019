/*
 * Derives a UI connection status from connectivity updates. Only Connected values reach
 * StatusFlow, whose collector emits Connected and starts a three-second timer. When the timer ends
 * it emits None on a shared flow that is merged into the output, so a reconnect status shows
 * briefly and then clears. Nothing runs until getStatusFlow is collected.
 */
package app.chat.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import network.state.ConnectivityState

class ConnectionStatusMonitor(private val scope: CoroutineScope, connectivityStateFlow: Flow<ConnectivityState>) {
    enum class ConnectionState {
        None, Connected, Disconnected
    }

    /**
     * Holds the one pending reset timer, which is shared by every collector.
     */
    private var job: Job? = null

    /**
     * With no replay or buffer, None reaches only active collectors.
     */
    private val channel = MutableSharedFlow<ConnectionState>()
    private val stateFlow: Flow<ConnectionState> = merge(
        StatusFlow(connectivityStateFlow.filter { it == ConnectivityState.Connected }, this),
        channel
    )

    fun getStatusFlow(): Flow<ConnectionState> {
        return stateFlow
    }

    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    // Switches the status back to None three seconds after a reconnect.
    private fun startReconnectTimer() {
        // Restarts the countdown, so connects at 0 s and 2 s emit None at 5 s.
        cancelJob()
        // Runs in the outer scope, so it outlives the collection that started it.
        job = scope.launch {
            delay(3000L)
            channel.emit(ConnectionState.None)
        }
    }

    private class StatusFlowCollector(
        private val collector: FlowCollector<ConnectionState>,
        private val monitor: ConnectionStatusMonitor
    ) : FlowCollector<ConnectivityState> {
        override suspend fun emit(value: ConnectivityState) {
            val state = when (value) {
                ConnectivityState.Offline -> {
                    monitor.cancelJob()
                    ConnectionState.Disconnected
                }

                ConnectivityState.Connected -> {
                    monitor.startReconnectTimer()
                    ConnectionState.Connected
                }

                ConnectivityState.Unknown -> ConnectionState.None
            }
            // The timer starts before Connected is delivered, and its 3 s delay keeps None
            // arriving afterwards.
            collector.emit(state)
        }
    }

    private class StatusFlow(
        private val source: Flow<ConnectivityState>,
        private val monitor: ConnectionStatusMonitor
    ) : Flow<ConnectionState> {
        override suspend fun collect(collector: FlowCollector<ConnectionState>) {
            // Each collect subscribes to the source again, wrapping that caller's collector.
            source.collect(StatusFlowCollector(collector, monitor))
        }
    }
}
