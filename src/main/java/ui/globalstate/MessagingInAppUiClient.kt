/*
 * Implements UIClient around a single ChatConfig. The create method is the only way to build an
 * instance. createBridge makes a CoreClient from the config's core configuration, and
 * createSession asks a new bridge for the client of the configured conversation id. launch starts
 * the messaging activity and, if the context is an Activity, applies the configured enter and exit
 * animations. The navigator, onExit and colors are fixed to null.
 */
package ui.globalstate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import api.ConversationSession
import app.navigator.Navigator
import app.resources2.ChatConfig
import app.theme.SMIColorSchemes
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.UIClient
import java.util.logging.Level
import java.util.logging.Logger
import app.resources2.AttrIds
import smi.ui.theme.SmiIcons
import smi.ui.theme.SmiThemeKt.getSmiIcons

/**
 * Entry point class for launching the InAppMessaging UI
 */
internal class MessagingInAppUiClient private constructor(

    override val configuration: ChatConfig,
) : UIClient {

    companion object {

        private val TAG = MessagingInAppUiClient::class.java.name
        private val LOGGER = Logger.getLogger(TAG)

        /**
         * Logs the full configuration at INFO level before building, because the constructor is
         * private and every instance comes through here.
         */
        fun create(configuration: ChatConfig): UIClient {

            LOGGER.log(Level.INFO, "Creating new UIClient instance\n$configuration")

            return MessagingInAppUiClient(configuration)
        }
    }

    override fun createBridge(context: Context): CoreClient =

        CoreClient.Factory.create(context, configuration.coreConfiguration)

    /**
     * Calls createBridge on each call rather than reusing a stored bridge.
     */
    override fun createSession(context: Context): ConversationSession =

        createBridge(context).conversationClient(configuration.conversationId)

    override val navigator: Navigator? = null

    override fun launch(context: Context) {

        context.startActivity(createIntent(context))

        // With a non-Activity context, such as an application context, the safe cast yields null
        // and no transition is set.
        context.let { it as? Activity }?.apply {
            // From API 34, overrideActivityTransition only sets this activity's own transitions, so
            // the pending transition of the activity just started is still overridden here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                @Suppress("DEPRECATION")
                overridePendingTransition(AttrIds.enterAnimation, AttrIds.exitAnimation)
            } else {

                @Suppress("DEPRECATION")
                overridePendingTransition(AttrIds.enterAnimation, AttrIds.exitAnimation)
            }
        }
    }

    /**
     * Icons are resolved once, when the client is constructed.
     */
    val icons: SmiIcons = getSmiIcons()

    override val onExit = null
    internal val colors: SMIColorSchemes? = null
    /**
     * This is an explicit intent for MessagingInappActivity, which launch passes straight to
     * startActivity.
     */
    fun createIntent(context: Context): Intent = Intent(context, MessagingInappActivity::class.java)
}
