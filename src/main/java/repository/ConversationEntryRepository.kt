/*
 * Declares saving, updating and observing of conversation entries: each write answers a Result,
 * while a conversation's entries are watched as a flow.
 */
package repository

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * The entries of the conversations.
 */
interface ConversationEntryRepository {
    suspend fun saveEntry(entry: ConversationEntry): Result<Unit>
    suspend fun updateEntry(entry: ConversationEntry): Result<Unit>
    fun observeEntries(conversationId: UUID, limit: Int): Flow<ConversationEntry>
}
