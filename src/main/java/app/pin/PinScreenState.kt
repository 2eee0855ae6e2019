/*
 * PIN screen snapshot, starting with an empty pin and Error(null).
 */
package app.pin

import app.connection.ConnectionState

data class PinScreenState(
    val pin: String = "",
    val connectionState: ConnectionState = ConnectionState.Error(null)
)
