/*
 * Models cited details as a sealed type. Inline metadata is the only variant, and it reports its
 * kind through citedDetailsType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

sealed interface CitedDetails {
    val citedDetailsType: CitedDetailsType

    data class InlineMetadataCitedDetails(
        val inlineMetadata: List<CitedInlineMetadata>,
    ) : CitedDetails {
        override val citedDetailsType = CitedDetailsType.InlineMetadata
    }
}
