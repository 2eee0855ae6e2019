// Stand-in for the Salesforce In-App Messaging SDK (not served here): the delivery status of an entry.
package com.salesforce.android.smi.network.data.domain.conversationEntry

enum class ConversationEntryStatus(val value: String) {
    Sending("Sending"),
    Sent("Sent"),
    Delivered("Delivered"),
    Read("Read"),
    Error("Error"),
    PreconditionFailedError("PreconditionFailedError");

    companion object {
        fun fromValue(value: String?): ConversationEntryStatus? = entries.firstOrNull { it.value == value }
    }
}
