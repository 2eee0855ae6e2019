/*
 * Stores one conversation's fields and combines a newer copy with an older one through merge,
 * which fills the newer copy's null fields from the older copy and keeps the later activity time.
 */
package app.database

import app.terms.DatabaseTermsAndConditions
import java.util.UUID
import kotlin.math.max

data class DatabaseConversation(val identifier: UUID,
                                val developerName: String,
                                val createdAt: Long?,
                                val endedAt: Long?,
                                val inboundHighWatermarkEntryId: String?,
                                val outboundHighWatermarkEntryId: String?,
                                val lastActivityTimestamp: Long,
                                val dorveNoSubmissionTimestamp: Long?,
                                val termsAndConditions: DatabaseTermsAndConditions?) {
    /**
     * The receiver's non-null values win, and identifier and developerName always come from the
     * receiver; for example createdAt null against existing 100 gives 100, and
     * lastActivityTimestamp 5 against 9 gives 9.
     */
    fun merge(existing: DatabaseConversation): DatabaseConversation {
        return DatabaseConversation(identifier,
                developerName,
                createdAt ?: existing.createdAt,
                endedAt ?: existing.endedAt,
                inboundHighWatermarkEntryId ?: existing.inboundHighWatermarkEntryId,
                outboundHighWatermarkEntryId ?: existing.outboundHighWatermarkEntryId,
                max(lastActivityTimestamp, existing.lastActivityTimestamp),
                dorveNoSubmissionTimestamp ?: existing.dorveNoSubmissionTimestamp,
                termsAndConditions ?: existing.termsAndConditions)
    }
}
