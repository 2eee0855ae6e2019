package app.chat.feed

import api.ConversationSession
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The typing and progress indicators of a conversation, from the indicator entries its service sends.
 */
class ProgressIndicatorManager(conversationClient: ConversationSession) {

    /** An indicator that started at [timestamp]; shown until it stops or is dismissed. */
    data class Indicator(val timestamp: Long, val isShown: Boolean)

    /** A typing start shows the indicator, a typing stop hides it. */
    val typingIndicator: Flow<Indicator> = conversationClient.entriesFlow.mapNotNull { entry ->
        when (val payload = entry.payload) {
            is EntryPayload.TypingStartedIndicatorPayload -> Indicator(payload.timestamp, true)
            is EntryPayload.TypingStoppedIndicatorPayload -> Indicator(payload.timestamp, false)
            else -> null
        }
    }

    val progressIndicator: Flow<Indicator> = conversationClient.entriesFlow.mapNotNull { entry ->
        if (entry.payload is EntryPayload.ProgressIndicatorPayload) Indicator(entry.timestamp, true) else null
    }
}
