// Stand-in for the Salesforce In-App Messaging UI SDK's conversation activity (not served here): it
// shows the app's own chat UI (ui.globalstate.MessagingInAppContent) for the UI client that
// ui.globalstate.UiClientCache holds (the one the chat was opened with), and closes when the chat exits.
package com.salesforce.android.smi.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.theme.AppTheme
import ui.globalstate.MessagingInAppContent
import ui.globalstate.UiClientCache

class MessagingInappActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uiClient = UiClientCache.getDefaultView()
        setContent {
            AppTheme {
                MessagingInAppContent(uiClient = uiClient, onExit = ::finish)
            }
        }
    }
}
