/*
 * Pairs one serialized conversation entry with its conversation UUID, channel type and channel
 * platform key, and Moshi parses it from JSON.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class ConversationEntryEventResponse(
    val channelPlatformKey: String,
    val conversationId: UUID,
    val channelType: String,
    val conversationEntry: ConversationEntrySerializedPayloadResponse
)
