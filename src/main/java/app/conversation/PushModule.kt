/*
 * Builds the push-related pieces from the application context. The settings object and token
 * repository are created once, when the module is constructed, and are then returned unchanged.
 * Each createRequest call builds a new ConversationRequest, and dispatch passes its callback to
 * DatabaseSingleton.runWith.
 */
package app.conversation

import android.content.Context
import app.database.migration.DatabaseSingleton
import app.device.Device

class PushModule(context: Context) : PushModuleApi {

    /**
     * Keeping the application context, not the caller's, avoids holding a reference to a
     * shorter-lived context such as an Activity.
     */
    private val appContext: Context = context.applicationContext

    private val settings: SettingsApi = BasketStatusCode.create(appContext)

    private val repository: TokenSource = TokenRepository.create(
        appContext,
        Device.holder.getOrCreate(appContext)
    )

    override fun getRepository(): TokenSource = repository

    override fun getSettings(): SettingsApi = settings

    override fun createRequest(organizationId: String, developerName: String): RequestFactory {
        return ConversationRequest(appContext, organizationId, developerName)
    }

    override fun dispatch(block: (InitialConsentStatus, SmEnvironment) -> Unit) {
        DatabaseSingleton.runWith(block)
    }
}
