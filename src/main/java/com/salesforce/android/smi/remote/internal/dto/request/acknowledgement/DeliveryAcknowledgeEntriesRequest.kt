/*
 * Batch of entry acknowledgements sent as "acks"; conversationId is @Transient and stays out of
 * JSON.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class DeliveryAcknowledgeEntriesRequest(
    val acks: List<AcknowledgementEntry>,
    @Transient val conversationId: UUID?  = null
)
