// Stand-in for the Salesforce In-App Messaging SDK (not served here): one entry of a conversation
// (a message and its delivery status).
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

interface ConversationEntry {
    val senderDisplayName: String
    val conversationId: UUID
    val sender: Participant
    val payload: EntryPayload
    val entryType: ConversationEntryType
    val identifier: String
    val entryId: String
    val timestamp: Long
    val status: ConversationEntryStatus

    /**
     * Whether the entry is complete as it stands: a message that came whole. A streamed entry (its
     * tokens and the validation closing them) and a message that revised a stream are not.
     */
    fun isFinished(): Boolean =
        (payload as? EntryPayload.MessagePayload)?.let { it.wasRevised != true } ?: false
}

/** The message an entry carries (null for an entry that is no message). */
val ConversationEntry.message: Message?
    get() = (payload as? EntryPayload.MessagePayload)?.abstractMessage

