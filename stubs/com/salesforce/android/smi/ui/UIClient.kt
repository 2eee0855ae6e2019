// Stand-in for the Salesforce In-App Messaging UI SDK's client (not served here): opening the
// conversation screen only records the configuration it was asked for.
package com.salesforce.android.smi.ui

import android.content.Context
import api.ConversationSession
import app.resources2.ChatConfig
import app.resources2.ExitHandler
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

internal class UIClient private constructor(val config: ChatConfig) {
    fun openConversationActivity(context: Context) {
        opened = config
    }

    companion object Factory {
        var opened: ChatConfig? = null
            private set

        fun create(config: ChatConfig) = UIClient(config)
    }

    /** The core client of the configuration's deployment (one per deployment). */
    fun createBridge(context: Context): CoreClient = CoreClient.Factory.create(context, config.coreConfiguration)

    /** The conversation the configuration opens. */
    fun createSession(context: Context): ConversationSession =
        createBridge(context).conversationClient(config.conversationId)

    /** The app's filter of the pre-chat fields shown (none set). */
    val onExit: ((List<PreChatField>) -> List<PreChatField>)? = null

    /** The app's handler of the conversation screen's exit (none set). */
    val exitHandler: ExitHandler? = null
}
