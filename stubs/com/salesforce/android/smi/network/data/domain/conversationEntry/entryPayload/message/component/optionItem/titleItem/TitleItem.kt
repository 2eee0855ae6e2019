// Stand-in for the Salesforce In-App Messaging SDK (not served here): the titles shown for the items of a
// message: a plain title, a rich link's title, a carousel card's title (with subtitle and image) and a
// carousel card with the options it offers.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

sealed class TitleItem {
    abstract val title: String

    data class DefaultTitleItem(override val title: String) : TitleItem()

    data class TitleLinkItem(override val title: String) : TitleItem()

    data class TitleImageItem(
        override val title: String,
        val subTitle: String? = null,
        val imageId: String? = null
    ) : TitleItem()

    data class TitleItemWithInteractions(
        val titleItem: TitleImageItem,
        val interactionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>
    ) : TitleItem() {
        override val title: String get() = titleItem.title
    }
}
