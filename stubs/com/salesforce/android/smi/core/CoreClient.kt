// Stand-in for the Salesforce In-App Messaging SDK's core client (not served here): one client per
// deployment configuration, over the in-memory messaging service (core/internal/InMemoryMessagingService),
// which holds its conversations. start/stop open and close its (pretended) stream; the remote
// configuration it answers is the service's (its pre-chat form, no fallback message), its pre-chat
// fields filled by the app's listener that messaging.SMIHelper registers.
package com.salesforce.android.smi.core

import android.content.Context
import api.ConversationSession
import app.conversation.send.ConversationEntrySender
import app.conversation2.ConversationSessionController
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.internal.InMemoryMessagingService
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import events.ConversationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import messaging.PreChatFieldsListener
import network.state.ConnectivityState
import java.util.UUID

class CoreClient private constructor(configuration: CoreConfiguration) {
    /** The service side of the conversations; a test's own calls (addAgentEntry) go here. */
    val service = InMemoryMessagingService(configuration.developerName)

    private val events = MutableSharedFlow<ConversationEvent>()
    private val conversations = mutableMapOf<UUID, ConversationSession>()
    private val connectivity = MutableStateFlow(ConnectivityState.Unknown)

    /** Connected while the stream is started. */
    val connectivityState: StateFlow<ConnectivityState> = connectivity

    fun conversationClient(conversationId: UUID): ConversationSession = synchronized(conversations) {
        conversations.getOrPut(conversationId) {
            ConversationSessionController(
                conversationId, service, service, service, service,
                ConversationEntrySender.create(service, service), service, events
            )
        }
    }

    fun start(scope: CoroutineScope) {
        connectivity.value = ConnectivityState.Connected
    }

    fun stop() {
        connectivity.value = ConnectivityState.Unknown
    }

    /** The app's pre-chat values, asked for each configuration's form before it shows. */
    var preChatFieldsListener: PreChatFieldsListener? = null

    suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration> = Result.Success(
        withContext(Dispatchers.IO) { service.remoteConfiguration() }
            .also { config -> config.forms.forEach { preChatFieldsListener?.dorveNoFieldsCheck(it.formFields) } }
    )

    companion object Factory {
        private val clients = mutableMapOf<CoreConfiguration, CoreClient>()

        fun create(context: Context, configuration: CoreConfiguration): CoreClient =
            synchronized(clients) { clients.getOrPut(configuration) { CoreClient(configuration) } }
    }
}
