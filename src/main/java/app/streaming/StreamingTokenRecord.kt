/*
 * Holds a flat copy of a streaming token's fields, built either from a StreamingToken or from
 * explicit values. The token-based constructor copies the shared fields and keeps text only from
 * message tokens in text format, and the validation result only from validation tokens. Equality
 * and hashing cover all eight fields, so two records with the same content match even when they
 * come from different token objects. The string form shows only the target id, type, sequence
 * number and validation result.
 */
package app.streaming

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.AbstractStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenValidationResult

/**
 * A streaming token with its sequence number, timestamp, batch and turn,
 * plus the streamed text and the validation result when the token carries them.
 */
class StreamingTokenRecord : AbstractStreamingToken {
    override val tokenType: StreamingTokenType
    override val sequenceNumber: Int
    override val timestamp: Long
    override val targetMessageIdentifier: String
    override val batchNumber: Int
    override val turnId: String

    /**
     * Null for any token that is not a message streaming token in text format.
     */
    val text: String?
    val validationResult: StreamingTokenValidationResult?

    constructor(streamingToken: StreamingToken) {
        this.tokenType = streamingToken.tokenType
        this.sequenceNumber = streamingToken.sequenceNumber
        this.timestamp = streamingToken.timestamp
        this.targetMessageIdentifier = streamingToken.targetMessageIdentifier
        this.batchNumber = streamingToken.batchNumber
        this.turnId = streamingToken.turnId
        // Each safe cast yields null instead of throwing, so other token kinds and non-text
        // message formats both leave text null.
        this.text = (streamingToken as? StreamingToken.MessageStreamingToken)
            ?.token
            ?.let { (it as? StreamingTokenMessageFormat.StreamingTextFormat)?.text }
        // Null unless the token is a StreamingTokenValidation.
        this.validationResult =  (streamingToken as? StreamingToken.StreamingTokenValidation)
            ?.result

    }

    /**
     * Sets every field exactly as given, with no checks, so any pairing of text and
     * validationResult can be built here.
     */
    constructor(
        tokenType: StreamingTokenType,
        sequenceNumber: Int,
        timestamp: Long,
        targetMessageIdentifier: String,
        batchNumber: Int,
        turnId: String,
        text: String?,
        validationResult: StreamingTokenValidationResult?
    ) {
        this.tokenType = tokenType
        this.sequenceNumber = sequenceNumber
        this.timestamp = timestamp
        this.targetMessageIdentifier = targetMessageIdentifier
        this.batchNumber = batchNumber
        this.turnId = turnId
        this.text = text
        this.validationResult = validationResult
    }

    /**
     * Compares two StreamingTokenRecord objects by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Kotlin classes are final by default, so this accepts only StreamingTokenRecord
        // instances.
        if (other !is StreamingTokenRecord) {
            return false
        }
        if (tokenType != other.tokenType) {
            return false
        }
        if (sequenceNumber != other.sequenceNumber) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        if (targetMessageIdentifier != other.targetMessageIdentifier) {
            return false
        }
        if (batchNumber != other.batchNumber) {
            return false
        }
        if (turnId != other.turnId) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (validationResult != other.validationResult) {
            return false
        }
        return true
    }

    /**
     * Folds the same eight fields that equals compares, so equal records always hash alike. Each
     * step multiplies by 31 and adds the next field's hash, and Int overflow wraps silently. A
     * null text or validationResult adds 0.
     */
    override fun hashCode(): Int {
        var result = tokenType.hashCode()
        result = 31 * result + sequenceNumber
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + targetMessageIdentifier.hashCode()
        result = 31 * result + batchNumber
        result = 31 * result + turnId.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (validationResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // With a null validationResult and sequence number 3, the string ends in "sequenceNumber:
        // 3". Text, timestamp, batch and turn never appear in it.
        val validationResultStr = validationResult?.toString() ?: ""
        return "targetMessageId: $targetMessageIdentifier, tokenType: $tokenType, " +
                "sequenceNumber: $sequenceNumber$validationResultStr"
    }
}
