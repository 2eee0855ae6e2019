// Stand-in for the Salesforce In-App Messaging SDK (not served here): the title shown for an item of a
// message (here the title of a rich link).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

sealed class TitleItem {
    abstract val title: String

    data class TitleLinkItem(override val title: String) : TitleItem()
}
