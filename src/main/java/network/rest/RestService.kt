package network.rest

import java.util.UUID

/**
 * The messaging service's endpoint that takes an entry (app/conversation/send/ConversationEntrySender).
 */
interface RestService {
    suspend fun postEntry(conversationId: UUID, identifier: String)
}
