package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink

import android.net.Uri

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

import util.UriParser

public data class LinkItem(
    val url: String,
    val titleItem: TitleItem.TitleLinkItem
) {
    // Derived from url; not serialized and not part of equals/hashCode.
    @Transient
    val uri: Uri = UriParser.parse(url)
}
