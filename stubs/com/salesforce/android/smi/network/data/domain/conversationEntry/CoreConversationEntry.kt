// Stand-in for the Salesforce In-App Messaging SDK (not served here): an entry as the SDK keeps it.
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

data class CoreConversationEntry(
    override val senderDisplayName: String,
    override val conversationId: UUID,
    override val sender: Participant,
    override val payload: EntryPayload,
    override val entryType: ConversationEntryType,
    override val identifier: String,
    val transcriptedTimestamp: Long?,
    override val timestamp: Long,
    override val status: ConversationEntryStatus
) : ConversationEntry {
    override val entryId: String get() = payload.id
}
