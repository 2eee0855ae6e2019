/*
 * Captures a session status change for a parent entry and conversation; the start time is
 * required, while the previous status, end time and ending role may be null.
 */
package app.database.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.SessionStatus
import java.util.UUID

data class DatabaseSessionStatusChanged(
    val id: String,

    val sessionId: String,

    val channelAddressIdentifier: String,

    val conversationId: UUID,

    val sessionStatus: SessionStatus,

    val sessionStartTime: Long,

    val sessionStatusPrev: SessionStatus?,

    val sessionEndTime: Long?,

    val sessionEndedByRole: String?,

    val parentEntryId: String,
)
