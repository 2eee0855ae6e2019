/*
 * Sealed cited-reference model; LinkCitedReference always reports type Link and holds a link with
 * an optional recordId and label.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

sealed interface CitedReference {
    val citedReferenceType: CitedReferenceType

    data class LinkCitedReference(
        val link: CitationLink,
        val recordId: String? = null,
        val label: String? = null
    ) : CitedReference {
        override val citedReferenceType: CitedReferenceType = CitedReferenceType.Link
    }
}
