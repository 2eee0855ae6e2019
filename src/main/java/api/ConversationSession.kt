/*
 * Adds the calls of one conversation to MessagingService. Three flows carry its entries, its state
 * and acknowledgements, and the suspend calls send text, attachments, form replies, option picks
 * and entry changes. Each call reports its outcome through the chat SDK's Result.
 */
package api

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import events.ConversationEvent
import kotlinx.coroutines.flow.Flow
import messaging.MessagingService
import java.io.File

/**
 * One conversation of the help chat, as app/conversation2/ConversationSessionController serves it.
 */
interface ConversationSession : MessagingService {
    val entriesFlow: Flow<ConversationEntry>
    /** The conversation as the service knows it, again whenever it may have changed. */
    val conversation: Flow<Result<Conversation>>
    val ackFlow: Flow<ConversationEvent.AckSuccess>
    suspend fun fetchHistory(): Result<Unit>
    suspend fun fetchSession(): Result<Unit>
    suspend fun fetchMetadata(): Result<Unit>
    suspend fun sendText(text: String): Result<Unit>
    suspend fun sendAttachment(file: File, text: String?): Result<Unit>
    suspend fun resendEntry(entry: ConversationEntry): Result<Unit>
    /**
     * Takes a limit on the entries to observe, which entriesFlow does not.
     */
    fun observeEntries(limit: Int): Flow<ConversationEntry>
    /**
     * Result<*> leaves the success value untyped, unlike the Unit results of the other entry
     * calls.
     */
    suspend fun acknowledgeEntry(entry: ConversationEntry): Result<*>
    suspend fun sendFormResponse(message: Message.FormMessage): Result<Unit>
    suspend fun selectOption(item: OptionItem): Result<Unit>
    suspend fun updateEntry(entry: ConversationEntry): Result<Unit>
    /**
     * Needs the remote configuration along with the entry. submitConfiguration takes one too and
     * can also start the conversation at once when immediatelyStartConversation is true.
     */
    suspend fun submitDorveNo(entry: ConversationEntry, configuration: RemoteConfiguration): Result<Unit>
    suspend fun submitConfiguration(
        configuration: RemoteConfiguration,
        immediatelyStartConversation: Boolean
    ): Result<Conversation>
}
