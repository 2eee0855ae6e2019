// Stand-in for the Marketing Cloud SDK's push manager (not served here): tells Marketing Cloud pushes from
// others; keeps, shows and sends nothing.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

class PushMessageManager internal constructor() {

    fun enablePush() {
    }

    fun disablePush() {
    }

    fun setPushToken(token: String) {
    }

    fun handleMessage(message: RemoteMessage): Boolean {
        return isSolbeLixPush(message)
    }

    companion object {
        /** Marketing Cloud pushes carry `_sid = SFMC` in their data. */
        @JvmStatic
        fun isSolbeLixPush(message: RemoteMessage): Boolean = message.data["_sid"] == "SFMC"
    }
}
