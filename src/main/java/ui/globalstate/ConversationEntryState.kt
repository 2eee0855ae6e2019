package ui.globalstate

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import app.resources2.EntryUiModel

/**
 * Sealed, so MessageEntry, SystemEntry, OtherEntry and ComponentEntry are the only states, and each only wraps its entry.
 */
sealed class ConversationEntryState(entry: ConversationEntry) :
    EntryUiModel.SystemEntryUiModel(entry) {

    class MessageEntry(entry: ConversationEntry) :

        ConversationEntryState(
            entry,
    )

    class SystemEntry(entry: ConversationEntry) :

        ConversationEntryState(
            entry,
    )

    class OtherEntry(entry: ConversationEntry) :

        ConversationEntryState(
            entry,
    )

    class ComponentEntry(entry: ConversationEntry) :

        ConversationEntryState(
            entry,
    )
}
