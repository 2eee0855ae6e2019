// Stand-in for the Salesforce In-App Messaging SDK (not served here): the message of a message payload.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

sealed class Message {
    abstract val id: String
    abstract val content: MessageFormat
    open val inReplyToMessageId: String? get() = null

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
        var isNewMessagingSession: Boolean? = null
    }

    data class FormMessage(
        override val id: String,
        override val content: MessageFormat,
        override val inReplyToMessageId: String? = null
    ) : Message()
}
