/*
 * Stores one participant change as its entry id, operation and display name, with a timestamp that
 * defaults to 0 when not given.
 */
package app.database.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

class DatabaseParticipantChangedEntry(
    val entryId: String,
    val operation: ParticipantChangedOperation,
    val displayName: String,
    val timestamp: Long = 0L
)
