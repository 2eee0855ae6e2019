// Stand-in for the Salesforce In-App Messaging SDK (not served here): the message of a message payload (static
// content, choices and the answer to them, a form and the answer to it), with what the service adds to it.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

sealed class Message {
    abstract val id: String
    abstract val content: MessageFormat
    abstract val messageType: ConversationEntryMessageType
    open val inReplyToMessageId: String? get() = null
    var isNewMessagingSession: Boolean? = null

    enum class ConversationEntryMessageType {
        StaticContentMessage, ChoicesMessage, ChoicesResponseMessage, FormMessage, FormResponseMessage, StreamingToken
    }

    data class StaticContentMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: StaticContentFormat,
        val inReplyToMessage: Message? = null,
        val channelAddressIdentifier: String? = null,
        val routingAttributes: Map<String, Any?>? = null,
        val language: String? = null,
        val context: List<EntryPayload.SessionContextPayload>? = null
    ) : Message() {
        override val messageType: ConversationEntryMessageType get() = ConversationEntryMessageType.StaticContentMessage
    }

    data class ChoicesMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: ChoicesFormat,
        val inReplyToMessage: Message? = null,
        val channelAddressIdentifier: String? = null,
        val routingAttributes: Map<String, Any>? = null,
        val language: String? = null,
        val context: List<EntryPayload.SessionContextPayload>? = null
    ) : Message() {
        override val messageType: ConversationEntryMessageType get() = ConversationEntryMessageType.ChoicesMessage
    }

    data class ChoicesResponseMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: ChoicesResponseFormat,
        val inReplyToMessage: Message? = null,
        val channelAddressIdentifier: String? = null,
        val routingAttributes: Map<String, Any>? = null,
        val language: String? = null,
        val context: List<EntryPayload.SessionContextPayload>? = null
    ) : Message() {
        override val messageType: ConversationEntryMessageType get() = ConversationEntryMessageType.ChoicesResponseMessage
    }

    data class FormMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: FormFormat,
        val inReplyToMessage: Message? = null,
        val channelAddressIdentifier: String? = null,
        val routingAttributes: Map<String, Any?>? = null,
        val language: String? = null,
        val context: List<EntryPayload.SessionContextPayload>? = null
    ) : Message() {
        override val messageType: ConversationEntryMessageType get() = ConversationEntryMessageType.FormMessage
    }

    data class FormResponseMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: FormResponseFormat,
        val inReplyToMessage: Message? = null,
        val channelAddressIdentifier: String? = null,
        val routingAttributes: Map<String, Any?>? = null,
        val language: String? = null,
        val context: List<EntryPayload.SessionContextPayload>? = null
    ) : Message() {
        override val messageType: ConversationEntryMessageType get() = ConversationEntryMessageType.FormResponseMessage
    }
}
