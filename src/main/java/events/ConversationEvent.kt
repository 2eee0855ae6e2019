package events

import java.util.UUID

/**
 * Events of the chat's core; a session passes on the acknowledgements of its own conversation.
 */
sealed class ConversationEvent {
    data class AckSuccess(val conversationId: UUID) : ConversationEvent()
}
