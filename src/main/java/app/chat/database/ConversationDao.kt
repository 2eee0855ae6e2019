/*
 * Declares, without bodies, the reads and writes a subclass must supply for conversations and
 * their entries, on top of ConversationDataSource. readPagedList defaults to a timestamp of
 * Long.MAX_VALUE and ascending order, so a caller that passes only the UUID gets the largest
 * possible timestamp. insertConversation and readPagedList are the only members that do not
 * suspend.
 */
package app.chat.database

import app.database.DatabaseConversation
import app.database.DatabaseConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import java.util.UUID
import androidx.paging.PagingSource

/**
 * Facilitates queries and mutations of the [DatabaseConversation] entities
 * stored in the local database
 */
abstract class ConversationDao : ConversationDataSource {

    public abstract fun insertConversation(entry: DatabaseConversationEntry): Long

    public abstract suspend fun getConversation(identifier: String): DatabaseConversation?

    public abstract fun readPagedList(
        uuid: UUID,
        timestamp: Long = Long.MAX_VALUE,
        isAscending: Boolean = true,
    ): PagingSource<Int, DatabaseConversationEntry>

    public abstract suspend fun updateEntryStatus(entryId: String, status: ConversationEntryStatus?): Int

    public abstract suspend fun updateConversationState(
        conversationId: String,
        conversationState: String?,
        terminationCode: Int?,
    ): Int

    public companion object
}
