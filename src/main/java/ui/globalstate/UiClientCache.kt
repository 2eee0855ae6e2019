package ui.globalstate

import com.salesforce.android.smi.ui.UIClient
import resources.ClientConfig
import app.resources2.SmiUiProvider
import network.state.SingletonHolder

/**
 * Provides the [UIClient], built from a [ClientConfig]; a configuration that differs
 * from the previous one leads to a new client.
 */
object UiClientCache :

    SingletonHolder<UIClient, ClientConfig>(
        creator = { MessagingInAppUiClient.create(it) },
        argPredicate = { old: ClientConfig?, newArg: ClientConfig -> old != newArg },
    ),
    SmiUiProvider {

    override val defaultView: UIClient get() = instance

    // Synchronized on UiClientCache, so only one call at a time compares the configuration and
    // replaces the cached client.
    @Synchronized
    override fun createView(configuration: ClientConfig): UIClient {

        return getOrCreate(configuration)
    }
}
