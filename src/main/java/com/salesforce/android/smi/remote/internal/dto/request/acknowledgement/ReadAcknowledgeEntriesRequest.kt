package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Serialized form matches AcknowledgementEntry: only conversationEntryId, because conversationId
 * is transient in the parent.
 */
@JsonClass(generateAdapter = true)
class ReadAcknowledgeEntriesRequest(
    conversationEntryId: String,
    conversationId: UUID? = null,
) : AcknowledgementEntry(conversationEntryId, conversationId)
