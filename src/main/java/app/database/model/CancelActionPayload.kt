package app.database.model

/**
 * A cancel action as the conversation store keeps it (one row of DatabaseCancelAction): the message that
 * withdraws an earlier one, the message it withdraws, its sequence number and when it was sent.
 */
data class CancelActionPayload(
    val messageId: String,
    val inReplyToMessageId: String,
    val sequenceId: Long,
    val timestamp: Long
)
