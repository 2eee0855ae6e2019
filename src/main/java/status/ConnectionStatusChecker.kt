package status

import api.ConfigApi
import device.DeviceType

/**
 * Reports whether the current configuration from the repository is [DeviceType.Mobile].
 */
class ConnectionStatusChecker(private val repository: ConfigApi) {
    fun isConnected(): Boolean {
        // Only a Mobile device type counts as connected; every other configuration, including
        // Wi-Fi-like ones, reports false.
        val isNetworkAvailable = when (repository.getConfig()) {
            is DeviceType.Mobile -> true
            else -> false
        }

        return isNetworkAvailable
    }
}
