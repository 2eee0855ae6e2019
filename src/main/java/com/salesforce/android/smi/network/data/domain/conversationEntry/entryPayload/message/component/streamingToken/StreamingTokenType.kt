/*
 * Enumerates the two kinds of streaming token, each paired with a fixed integer index.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class StreamingTokenType(val index: Int) {
    StreamingTokenValidation(0),
    MessageStreamingToken(1)
}
