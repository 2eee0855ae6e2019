/*
 * Holds one stored citation: its parent's id, its type, the link URL, and an optional record id
 * and label.
 */
package app.citation.db

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

data class DatabaseCitedReference(
    val parentId: Long,
    val citedReferenceType: CitedReferenceType,
    val url: String,
    val recordId: String?,
    val label: String?,
)
