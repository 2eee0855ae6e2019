/*
 * Sealed chat state with three singleton cases: Online, Offline or Error.
 */
package com.norsania.norsania.domain.model.help

sealed class ChatStatus {
    object Online : ChatStatus()
    object Offline : ChatStatus()
    object Error : ChatStatus()
}
