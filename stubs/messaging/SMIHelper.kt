// Stand-in for the Salesforce In-App Messaging SDK's core client (not served here; the app names it
// messaging.SMIHelper): one client per configuration. It opens no connection and shows no pre-chat form,
// so it keeps none of the pre-chat listeners or the user verification provider the app registers;
// started, it opens the configuration's conversation screen through the UI client (UIClient), as the SDK does.
package messaging

import android.content.Context
import app.resources2.ChatConfig
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.network.api.auth.UserVerificationProvider
import java.util.logging.Level

internal class SMIHelper private constructor(private val context: Context, val config: ChatConfig) {

    fun startConfiguration(start: Boolean) {
        if (start) UIClient.Factory.create(config).openConversationActivity(context)
    }

    fun addDorveNoFieldsListener(listener: PreChatFieldsListener) {
    }

    fun addUserVerificationProvider(userVerificationProvider: UserVerificationProvider) {
    }

    object Factory {
        private val clients = mutableMapOf<ChatConfig, SMIHelper>()

        fun getInstance(context: Context, config: ChatConfig): SMIHelper =
            synchronized(clients) { clients.getOrPut(config) { SMIHelper(context, config) } }
    }

    companion object {

        fun instance() = Factory

        fun setLogLevel(level: Level) {
        }
    }
}
