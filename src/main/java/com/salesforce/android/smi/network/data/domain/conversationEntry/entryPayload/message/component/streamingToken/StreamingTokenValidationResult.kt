/*
 * Holds whether a streaming token passed validation and an optional reason; toString prints both,
 * showing null when reason is absent.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StreamingTokenValidationResult(
    val valid: Boolean,
    val reason: String? = null
) {
    override fun toString(): String {
        return "valid: $valid, reason: $reason"
    }
}
