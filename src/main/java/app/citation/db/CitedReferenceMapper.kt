/*
 * Converts citation references to and from their stored row form. The owning entry's id is
 * attached on the way in and dropped on the way out, and the link is rebuilt from the stored URL.
 */
package app.citation.db

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationLink
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

fun CitedReference.toDatabaseCitedReference(parentId: Long): DatabaseCitedReference =
    when (this) {
        is CitedReference.LinkCitedReference -> this.let {
            DatabaseCitedReference(parentId, it.citedReferenceType, it.link.url, it.recordId, it.label)
        }
    }

/**
 * A when used as an expression must be exhaustive, so adding a CitedReferenceType value stops this
 * from compiling until it is handled here.
 */
fun DatabaseCitedReference.toCitedReference(): CitedReference.LinkCitedReference =
    when (this.citedReferenceType) {
        CitedReferenceType.Link -> CitedReference.LinkCitedReference(CitationLink(this.url), this.recordId, this.label)
    }
