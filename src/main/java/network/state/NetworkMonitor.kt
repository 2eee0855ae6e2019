package network.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Gets only [Network]s with [NetworkCapabilities.NET_CAPABILITY_INTERNET] capability.
 * @param context [Context] is used to get [ConnectivityManager].
 * @param connectivityManager [ConnectivityManager] is used to retrieve network states and
 * filter these events with a given [NetworkRequest] while [stateFlow] is collected.
 * @property logger [Logger] is used to debug connectivity status changes as messages. It logs
 * every single onAvailable/onLost event with associated [Network.getNetworkHandle].
 * @property networkStates [MutableMap] contains pairs of a network handle and a [Boolean] value.
 * It keeps track of network states associated with given handles.
 * @property stateFlow holds a [Flow] that emits a [ConnectivityState] on every network change.
 */
class NetworkMonitor(
    context: Context,
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
) {

    /**
     * One shared monitor is created from the first Context passed to the factory.
     */
    companion object Factory : SingletonHolder<NetworkMonitor, Context>({ ctx -> NetworkMonitor(ctx) }) {

        private val logTag = NetworkMonitor::class.java.name

        private fun createMonitor(context: Context) = NetworkMonitor(context)

        fun newRequestBuilder() = NetworkRequest.Builder()
    }

    private val logger: Logger = Logger.getLogger(logTag)
    private val networkStates: MutableMap<Long, Boolean> = mutableMapOf()

    private fun queryCapabilityState(): ConnectivityState {

        // A null active network or missing capabilities counts as Offline through the null-safe
        // check.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            ConnectivityState.Connected
        } else ConnectivityState.Offline
    }

    /**
     * Connected while any tracked handle is still true. Example: wifi 100 available then cellular
     * 200 available and wifi 100 lost gives {100=false, 200=true}, still Connected.
     */
    private fun computeMapState() = if (networkStates.containsValue(true)) {
        ConnectivityState.Connected
    } else {
        ConnectivityState.Offline
    }

    private class NetworkCallbackHandler(
        private val monitor: NetworkMonitor,
        private val scope: ProducerScope<ConnectivityState>,
    ) : NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            monitor.logger.log(Level.INFO, "Network available: ${network.networkHandle}")
            monitor.networkStates[network.networkHandle] = true
            // trySend does not suspend inside the system callback; if the channel cannot take the
            // value, that state is dropped instead of blocking.
            scope.trySend(monitor.computeMapState())
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            monitor.logger.log(Level.INFO, "Network lost: ${network.networkHandle}")
            // Lost handles are kept as false rather than removed, so the map only grows with each
            // distinct handle seen.
            monitor.networkStates[network.networkHandle] = false
            scope.trySend(monitor.computeMapState())
        }
    }

    val stateFlow: Flow<ConnectivityState> = callbackFlow {

        val networkCallback: NetworkCallback = NetworkCallbackHandler(this@NetworkMonitor, scope = this)
        // Transport types are alternatives, but both capabilities are required, so only validated
        // internet networks reach the callback.
        val request = newRequestBuilder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        // The current state is sent before registering, so a collector gets a value even when no
        // callback fires at first; a callback arriving later then overrides it.
        trySend(queryCapabilityState())
        // Entries left from an earlier collection are dropped; registering reports each network
        // that is up again.
        networkStates.clear()
        connectivityManager.registerNetworkCallback(request, networkCallback)
        // Unregistering in awaitClose ties the callback's lifetime to the collector, so each
        // collection registers its own callback and cancelling collection removes it.
        awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
    }
}
