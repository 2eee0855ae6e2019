// Stand-in for the Salesforce In-App Messaging UI SDK's client (not served here): the app's
// ui.globalstate.MessagingInAppUiClient implements it and ui.globalstate.UiClientCache keeps the client
// of the last configuration. Opening the conversation starts the
// stand-in conversation activity (MessagingInappActivity), which shows the app's chat UI.
package com.salesforce.android.smi.ui

import android.content.Context
import api.ConversationSession
import app.navigator.Navigator
import app.resources2.ChatConfig
import app.resources2.ExitHandler
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import ui.globalstate.UiClientCache

internal interface UIClient {
    /** The conversation the client opens. */
    val configuration: ChatConfig

    val config: ChatConfig get() = configuration

    /** The core client of the configuration's deployment. */
    fun createBridge(context: Context): CoreClient

    /** The conversation the configuration opens. */
    fun createSession(context: Context): ConversationSession

    val navigator: Navigator?

    /** Starts the conversation screen. */
    fun launch(context: Context)

    /** The app's filter of the pre-chat fields shown. */
    val onExit: ((List<PreChatField>) -> List<PreChatField>)?

    /** The app's handler of the conversation screen's exit (none set). */
    val exitHandler: ExitHandler? get() = null

    fun openConversationActivity(context: Context) {
        launch(context)
    }

    companion object Factory {
        fun create(config: ChatConfig): UIClient = UiClientCache.createView(config)
    }
}
