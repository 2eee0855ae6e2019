package app.citation.db

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim

/**
 * Where a citation sits in the message text (its offset) and the span of text it backs (the claim,
 * absent for none), keyed to its details by parentId; the id is generated on insert (0 until then).
 */
data class DatabaseCitedInlineMetadata(
    val parentId: Long,
    val citedLocationOffset: Long,
    val id: Long = 0,
    val claim: CitationClaim?,
)
