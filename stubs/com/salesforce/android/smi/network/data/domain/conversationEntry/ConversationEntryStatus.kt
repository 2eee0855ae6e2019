// Stand-in for the Salesforce In-App Messaging SDK (not served here): the delivery status of an entry, and
// the number the conversation store keeps for it.
package com.salesforce.android.smi.network.data.domain.conversationEntry

enum class ConversationEntryStatus(val value: Int) {
    Sending(0),
    Sent(1),
    Delivered(2),
    Read(3),
    Error(4),
    PreconditionFailedError(5);

    companion object {
        /** The status stored as [value]; a number no status has reads as Error. */
        fun fromValue(value: Int): ConversationEntryStatus = entries.firstOrNull { it.value == value } ?: Error
    }
}
