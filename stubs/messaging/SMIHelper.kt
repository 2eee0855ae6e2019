// Stand-in for the Salesforce In-App Messaging SDK's core client (not served here; the app names it
// messaging.SMIHelper): one client per configuration that keeps the pre-chat listeners (handing each to
// the deployment's core client, which fills the pre-chat form with it) and the user verification
// provider the app registers. It opens no connection; started, it opens the configuration's
// conversation screen through the UI client (UIClient), as the SDK does.
package messaging

import android.content.Context
import app.resources2.ChatConfig
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.network.api.auth.UserVerificationProvider
import java.util.logging.Level

internal class SMIHelper private constructor(private val context: Context, val config: ChatConfig) {
    var started = false
        private set
    val preChatFieldsListeners = mutableListOf<PreChatFieldsListener>()
    var userVerificationProvider: UserVerificationProvider? = null
        private set

    fun startConfiguration(start: Boolean) {
        started = start
        if (start) UIClient.Factory.create(config).openConversationActivity(context)
    }

    fun addDorveNoFieldsListener(listener: PreChatFieldsListener) {
        preChatFieldsListeners += listener
        // The deployment's core client asks it for the pre-chat form's values, as the SDK does
        CoreClient.create(context, config.coreConfiguration).preChatFieldsListener = listener
    }

    fun addUserVerificationProvider(userVerificationProvider: UserVerificationProvider) {
        this.userVerificationProvider = userVerificationProvider
    }

    object Factory {
        private val clients = mutableMapOf<ChatConfig, SMIHelper>()

        fun getInstance(context: Context, config: ChatConfig): SMIHelper =
            synchronized(clients) { clients.getOrPut(config) { SMIHelper(context, config) } }
    }

    companion object {
        var logLevel: Level = Level.INFO
            private set

        fun instance() = Factory

        fun setLogLevel(level: Level) {
            logLevel = level
        }
    }
}
