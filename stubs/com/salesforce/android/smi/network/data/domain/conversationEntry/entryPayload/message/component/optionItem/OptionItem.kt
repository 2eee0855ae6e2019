// Stand-in for the Salesforce In-App Messaging SDK (not served here): an option a message offers.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

interface OptionItem {
    val optionId: String
    val parentMessageId: String?
}
