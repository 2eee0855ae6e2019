// Stand-in for the Salesforce In-App Messaging SDK (not served here): what an entry carries; only the
// message payload is used.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

sealed class EntryPayload {
    abstract val id: String

    data class MessagePayload(
        override val id: String,
        val abstractMessage: Message
    ) : EntryPayload()
}
