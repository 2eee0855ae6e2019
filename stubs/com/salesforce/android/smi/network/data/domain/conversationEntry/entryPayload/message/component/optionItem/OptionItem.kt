// Stand-in for the Salesforce In-App Messaging SDK (not served here): an option a message offers, and the
// option the user picked as a choices response carries it.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

interface OptionItem {
    val optionId: String
    val parentMessageId: String?

    data class SelectionsOptionItem(
        override val optionId: String,
        override val parentMessageId: String? = null,
        val title: String? = null
    ) : OptionItem
}
