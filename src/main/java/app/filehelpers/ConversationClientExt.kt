package app.filehelpers

import api.ConversationSession
import app.chat.feed.ConnectionStatusMonitor
import app.chat.feed.ProgressIndicatorManager
import app.resources2.EntryUiModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import network.state.ConnectivityState

/** A state flow that [scope] keeps up to date with this flow, and that its holder may also set. */
fun <T> Flow<T>.mutableStateIn(scope: CoroutineScope, initialValue: T): MutableStateFlow<T> =
    MutableStateFlow(initialValue).also { state ->
        scope.launch { collect { state.value = it } }
    }

/** The deployment's remote configuration, fetched once per collection. */
fun CoreClient.remoteConfigurationFlow(): Flow<Result<RemoteConfiguration>> = flow {
    emit(retrieveRemoteConfiguration())
}

/** The connection banner's state while the stream runs. */
fun CoreClient.connectionStatus(scope: CoroutineScope): Flow<ConnectionStatusMonitor.ConnectionState> =
    ConnectionStatusMonitor(scope, connectivityState).getStatusFlow()

/** Whether the feed opened at [conversationTimestamp] can reach the service; nothing until that is known. */
@Suppress("UNUSED_PARAMETER")
fun CoreClient.onlineStatus(conversationTimestamp: Long): Flow<Boolean> =
    connectivityState.filter { it != ConnectivityState.Unknown }.map { it == ConnectivityState.Connected }

/** When the feed of this conversation was opened. */
fun ConversationSession.conversationTimestamp(): Long = System.currentTimeMillis()

/** The user's entries that are still on their way, for the current conversation. */
fun ConversationSession.sendingEntries(conversation: Flow<Result<Conversation>>): Flow<List<ConversationEntry>> =
    combine(conversation, entriesFlow.runningFold(mapOf<String, ConversationEntry>()) { entries, entry ->
        entries + (entry.identifier to entry)
    }) { _, entries ->
        entries.values.filter { it.sender.isLocal && it.status == ConversationEntryStatus.Sending }
    }

/** The repository that sends this conversation's messages. */
fun ConversationSession.messagingRepository(): MessagingRepository = MessagingRepository.refresh(this)

/** The indicator as dismissed: no longer shown. */
fun ProgressIndicatorManager.Indicator.dismissed(): ProgressIndicatorManager.Indicator = copy(isShown = false)

/** The format of the static content the entry's message carries (text, attachments...). */
fun EntryUiModel.SystemEntryUiModel.messageFormat(): MessageFormat? =
    (message as? Message.StaticContentMessage)?.content
