// Stand-in for the Salesforce In-App Messaging SDK (not served here): an option a message offers (a titled
// option, an option of a custom experience, an entry of a participant's menu), and the option the user
// picked as a choices response carries it.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

interface OptionItem {
    val optionId: String
    val parentMessageId: String?

    data class SelectionsOptionItem(
        override val optionId: String,
        override val parentMessageId: String? = null,
        val title: String? = null
    ) : OptionItem

    sealed class TypedOptionItem : OptionItem {
        data class TitleOptionItem(
            override val optionId: String,
            override val parentMessageId: String?,
            val titleItem: TitleItem,
            val optionValue: TitleItem? = null
        ) : TypedOptionItem()

        data class ExperienceTypeOptionItem(
            override val optionId: String,
            override val parentMessageId: String?,
            val value: Map<String, Any>
        ) : TypedOptionItem()

        data class ParticipantClientMenuOptionItem(
            override val optionId: String,
            override val parentMessageId: String?,
            val title: String
        ) : TypedOptionItem()
    }
}
