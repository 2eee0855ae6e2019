// Stand-in for the Salesforce In-App Messaging SDK (not served here): one conversation entry as the service
// sends it, its payload still the raw JSON string (read by the tree's ConversationEntrySerializedPayloadResponseJsonAdapter).
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConversationEntrySerializedPayloadResponse(
    val senderDisplayName: String,
    val sender: CoreParticipant,
    @Json(name = "entryPayload") val payload: String,
    val entryType: ConversationEntryType,
    val identifier: String,
    val clientTimestamp: Long,
    @Json(name = "transcriptedTimestamp") val timestamp: Long
)
