package data.store

import java.util.UUID

/**
 * The stored conversations, as app/conversation/send/ConversationEntrySender reads them.
 */
interface ConversationRepository {
    suspend fun getLastTimestamp(conversationId: UUID): Long?
}
