// Stand-in for the Salesforce In-App Messaging UI SDK's client (not served here): opening the
// conversation screen only records the configuration it was asked for.
package com.salesforce.android.smi.ui

import android.content.Context
import app.resources2.ChatConfig

internal class UIClient private constructor(val config: ChatConfig) {
    fun openConversationActivity(context: Context) {
        opened = config
    }

    companion object Factory {
        var opened: ChatConfig? = null
            private set

        fun create(config: ChatConfig) = UIClient(config)
    }
}
