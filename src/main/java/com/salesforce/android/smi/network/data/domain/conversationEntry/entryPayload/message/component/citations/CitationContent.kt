/*
 * Wraps a list of citations that defaults to empty when the field is missing.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitationContent(
    val citations: List<Citation> = listOf(),
)
