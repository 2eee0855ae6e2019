/*
 * Acknowledgement of one conversation entry by id; conversationId is @Transient, so JSON carries
 * only conversationEntryId.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
open class AcknowledgementEntry(
    val conversationEntryId: String,
    @Transient val conversationId: UUID? = null
)
