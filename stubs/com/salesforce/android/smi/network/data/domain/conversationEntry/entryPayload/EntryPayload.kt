// Stand-in for the Salesforce In-App Messaging SDK (not served here): what an entry carries (a message,
// or one of the service's notices that the SDK's JSON adapters read, or an entry of an unknown kind).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context.SessionContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import java.util.UUID

sealed class EntryPayload {
    abstract val id: String

    data class MessagePayload(
        override val id: String,
        val abstractMessage: Message,
        /** Whether the message was revised after it was first sent (null: not known to be). */
        val wasRevised: Boolean? = null,
        /** Why the message was sent (null: not given). */
        val messageReason: MessageReason? = null
    ) : EntryPayload()

    data class AcknowledgeDeliveryPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long
    ) : EntryPayload()

    data class AcknowledgeReadPayload(
        override val id: String,
        val acknowledgedConversationEntryIdentifier: String,
        val acknowledgementTimestamp: Long
    ) : EntryPayload()

    data class CloseConversationPayload(override val id: String, val conversationId: UUID) : EntryPayload()

    data class TypingIndicatorPayload(override val id: String, val startedTimestamp: Long) : EntryPayload()

    data class TypingStartedIndicatorPayload(override val id: String, val timestamp: Long) : EntryPayload()

    data class TypingStoppedIndicatorPayload(override val id: String, val timestamp: Long) : EntryPayload()

    data class ProgressIndicatorPayload(override val id: String, val progressIndicator: ProgressIndicator) : EntryPayload()

    /** An entry of a kind this SDK does not know. */
    data class UnknownEntryPayload(override val id: String) : EntryPayload()

    data class QueuePositionPayload(
        override val id: String,
        val pendingServiceRoutingId: String,
        val workItemId: String,
        val position: Int
    ) : EntryPayload()

    data class MessageUpdatedPayload(override val id: String, val updatedMessage: Message) : EntryPayload()

    data class ParticipantChangedPayload(
        override val id: String,
        var entries: List<ParticipantChangedEntry>
    ) : EntryPayload()

    data class RoutingResultPayload(
        override val id: String,
        val recordId: String? = null,
        val failureType: RoutingFailureType,
        val routingType: RoutingType,
        val failureReason: String? = null,
        val estimatedWaitTime: EstimatedWaitTime? = null
    ) : EntryPayload() {
        var isEwtAvailable: Boolean = false
    }

    data class SessionStatusChangedPayload(
        override val id: String,
        val sessionId: String,
        val channelAddressIdentifier: String,
        val conversationId: UUID,
        val sessionStatus: SessionStatus,
        val sessionStartTime: Long,
        val sessionStatusPrev: SessionStatus? = null,
        val sessionEndTime: Long? = null,
        val sessionEndedByRole: String? = null
    ) : EntryPayload()

    data class RoutingWorkResultPayload(override val id: String, val workType: RoutingWorkType) : EntryPayload()

    data class SessionContextPayload(override val id: String, val sessionContext: SessionContext) : EntryPayload()

    data class StreamingTokenPayload(override val id: String, val streamingToken: StreamingToken) : EntryPayload() {
        /** The text the token streams in (empty for the validation that closes the stream). */
        val text: String
            get() = ((streamingToken as? StreamingToken.MessageStreamingToken)?.token
                as? StreamingTokenMessageFormat.StreamingTextFormat)?.text.orEmpty()
    }
}
