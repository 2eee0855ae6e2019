package ui.globalstate

import app.resources2.EntryUiModel
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

/**
 * States of a feed row beyond its entry.
 */
sealed interface GlobalState {
    /** The user's entry that the service refused, with why; it stays queued while it is still sending. */
    class Failed(entry: ConversationEntry, val error: Exception?) : EntryUiModel.SystemEntryUiModel(entry), GlobalState {
        fun isLoading(): Boolean = status == ConversationEntryStatus.Sending
    }
}
