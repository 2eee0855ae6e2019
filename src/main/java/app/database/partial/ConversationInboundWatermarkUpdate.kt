package app.database.partial

import java.util.UUID

/** The part of a DatabaseConversation row that a new inbound high-watermark changes: the last entry read there. */
data class ConversationInboundWatermarkUpdate(
    val identifier: UUID,
    val inboundHighWatermarkEntryId: String
)
