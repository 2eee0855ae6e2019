/*
 * Describes one conversation entry, with defaults for its status, error, id and dirty flag.
 */
package app.database

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID

/**
 * entryId defaults to transcriptedTimestamp as text, else to identifier, so 1700 gives "1700" and
 * null gives identifier; new entries start with status Sent, no error and isDirty true unless
 * these are passed.
 */
data class DatabaseConversationEntry(val senderDisplayName: String,
                                     val conversationId: UUID,
                                     val identifier: String,
                                     val entryType: ConversationEntryType,
                                     val transcriptedTimestamp: Long?,
                                     val timestamp: Long,
                                     val status: ConversationEntryStatus = ConversationEntryStatus.Sent,
                                     val error: DatabaseNetworkError? = null,
                                     val entryId: String = transcriptedTimestamp?.toString() ?: identifier,
                                     val isDirty: Boolean = true)
