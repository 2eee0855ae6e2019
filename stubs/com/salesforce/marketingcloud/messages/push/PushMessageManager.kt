// Stand-in for the Marketing Cloud SDK's push manager (not served here): records the push state,
// the token and the messages it is handed; shows and sends nothing.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

class PushMessageManager internal constructor() {
    var isPushEnabled = false
        private set
    var pushToken: String? = null
        private set
    val handledMessages = mutableListOf<RemoteMessage>()

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }

    fun setPushToken(token: String) {
        pushToken = token
    }

    fun handleMessage(message: RemoteMessage): Boolean {
        if (!isSolbeLixPush(message)) return false
        handledMessages += message
        return true
    }

    companion object {
        /** Marketing Cloud pushes carry `_sid = SFMC` in their data. */
        @JvmStatic
        fun isSolbeLixPush(message: RemoteMessage): Boolean = message.data["_sid"] == "SFMC"
    }
}
