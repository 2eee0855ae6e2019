/*
 * Declares storage of conversations. A conversation is fetched as a Result, stored or given the
 * remote configuration it was started with, and its entries are read as a flow.
 */
package repository

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * The conversations, their entries and the configuration each was started with.
 */
interface ConversationRepository {
    fun entriesFlow(conversationId: UUID): Flow<ConversationEntry>
    /**
     * This is the only call here whose outcome is a Result; the two writes below return nothing.
     */
    suspend fun fetchConversation(conversationId: UUID): Result<Conversation>
    suspend fun saveConfiguration(conversationId: UUID, configuration: RemoteConfiguration)
    suspend fun storeConversation(conversation: Conversation)
}
