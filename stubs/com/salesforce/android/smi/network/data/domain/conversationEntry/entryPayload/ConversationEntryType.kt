// Stand-in for the Salesforce In-App Messaging SDK (not served here): the kind of an entry.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class ConversationEntryType {
    CloseConversation, Message, MessageUpdated, ParticipantChanged, RoutingResult, RoutingWorkResult,
    SessionStatusChanged, StreamingToken, TypingStoppedIndicator, UnknownEntry
}
