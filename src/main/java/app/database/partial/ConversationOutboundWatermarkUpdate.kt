package app.database.partial

import java.util.UUID

/** The part of a DatabaseConversation row that a new outbound high-watermark changes: the last entry the other side read. */
data class ConversationOutboundWatermarkUpdate(
    val identifier: UUID,
    val outboundHighWatermarkEntryId: String
)
