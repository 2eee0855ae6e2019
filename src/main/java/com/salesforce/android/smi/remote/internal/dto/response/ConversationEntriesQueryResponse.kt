/*
 * Holds a list of ConversationEntrySerializedPayloadResponse items as one result.
 */
package com.salesforce.android.smi.remote.internal.dto.response

internal data class ConversationEntriesQueryResponse(
    val conversationEntries: List<ConversationEntrySerializedPayloadResponse>
)
