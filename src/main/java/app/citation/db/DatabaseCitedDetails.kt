package app.citation.db

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType

/**
 * What kind of details a citation carries, keyed to the citation by parentId.
 */
data class DatabaseCitedDetails(
    val parentId: Long,
    val citedDetailsType: CitedDetailsType,
)
