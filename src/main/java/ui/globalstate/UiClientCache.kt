package ui.globalstate

import com.salesforce.android.smi.ui.UIClient
import app.resources2.ChatConfig
import app.resources2.SmiUiProvider
import network.state.SingletonHolder

/**
 * Provides the [UIClient], built from a [ChatConfig]; a configuration that differs
 * from the previous one leads to a new client.
 */
internal object UiClientCache :

    SingletonHolder<UIClient, ChatConfig>(
        creator = { MessagingInAppUiClient.create(it) },
        argPredicate = { old: ChatConfig?, newArg: ChatConfig? -> old != newArg },
    ),
    SmiUiProvider {

    override fun getDefaultView(): UIClient = getInstance!!

    // Synchronized on UiClientCache, so only one call at a time compares the configuration and
    // replaces the cached client.
    @Synchronized
    override fun createView(configuration: ChatConfig): UIClient {

        return refresh(configuration)
    }
}
