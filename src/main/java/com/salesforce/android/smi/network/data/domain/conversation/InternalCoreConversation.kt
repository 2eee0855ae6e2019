/*
 * Moshi network model of a conversation, with the JSON conversationId read into identifier and
 * startTimestamp defaulting to 0L, turned into a CoreConversation once a developer name is added.
 */
package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.Json

import java.util.UUID

/**
 * Network model that converts into a [CoreConversation].
 */
data class InternalCoreConversation internal constructor(
    @Json(name = "conversationId")
    val identifier: UUID,
    val participants: List<CoreParticipant>,
    val startTimestamp: Long = 0L
) {

    /**
     * Converts this data class into a [CoreConversation].
     */
    internal fun toCoreConversation(
        developerName: String
    ): CoreConversation {
        // The network model carries no developer name, so the caller supplies it; the other fields
        // pass through unchanged.
        return CoreConversation(
            identifier = identifier,
            developerName = developerName,
            participants = participants,
            startTimestamp = startTimestamp
        )
    }
}
