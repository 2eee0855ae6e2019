// Stand-in for the Salesforce In-App Messaging SDK (not served here): one token of a message that an
// agent or bot streams in, or the validation that closes the stream.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

sealed class StreamingToken : AbstractStreamingToken {
    abstract override val sequenceNumber: Int
    abstract override val timestamp: Long
    abstract override val targetMessageIdentifier: String
    abstract override val batchNumber: Int
    abstract override val turnId: String
    abstract override val tokenType: StreamingTokenType

    data class MessageStreamingToken(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        override val batchNumber: Int = 0,
        override val turnId: String,
        val token: StreamingTokenMessageFormat
    ) : StreamingToken() {
        override val tokenType: StreamingTokenType get() = StreamingTokenType.MessageStreamingToken
    }

    data class StreamingTokenValidation(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        override val batchNumber: Int = 0,
        override val turnId: String,
        val result: StreamingTokenValidationResult
    ) : StreamingToken() {
        override val tokenType: StreamingTokenType get() = StreamingTokenType.StreamingTokenValidation
    }
}
