package chat.payload

/**
 * A cancel action the agent sent: message [messageId] withdraws the message [inReplyToMessageId]
 * (in the service's order [sequenceId], at [timestamp]).
 */
data class CancelActionPayload(
    val messageId: String,
    val inReplyToMessageId: String,
    val sequenceId: Int,
    val timestamp: Long,
)
