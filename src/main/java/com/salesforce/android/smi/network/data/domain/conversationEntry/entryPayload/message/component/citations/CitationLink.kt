/*
 * Stores a url and parses it into a Uri when constructed.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import android.net.Uri
import utils.UriFactory

data class CitationLink(val url: String) {
    @Transient
    val uri: Uri = UriFactory.create(url)
}
