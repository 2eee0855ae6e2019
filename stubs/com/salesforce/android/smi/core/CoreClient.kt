// Stand-in for the Salesforce In-App Messaging SDK's core client (not served here): one client per
// deployment configuration, over the in-memory messaging service (core/internal/InMemoryMessagingService),
// which holds its conversations. start/stop open and close its (pretended) stream; the remote
// configuration it answers asks for no pre-chat form and no fallback message.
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.state.ConnectivityState
import java.util.UUID

class CoreClient private constructor(configuration: CoreConfiguration) {
    /** The service side of the conversations. */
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

    suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration> = Result.Success(RemoteConfiguration())

    companion object Factory {
        private val clients = mutableMapOf<CoreConfiguration, CoreClient>()

        fun create(context: Context, configuration: CoreConfiguration): CoreClient =
            synchronized(clients) { clients.getOrPut(configuration) { CoreClient(configuration) } }
    }
}
