/*
 * Body of a typing-started request: a random UUID string as id and an entry type, with
 * conversationId kept out of JSON by @Transient.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
class TypingStartedIndicatorRequest(
    @Transient val conversationId: UUID? = null,
    val id: String = UUID.randomUUID().toString(),
    val entryType: EntryType = EntryType.TypingStartedIndicator
) {
    enum class EntryType {
        TypingIndicator,
        TypingStartedIndicator
    }
}
