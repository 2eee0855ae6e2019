package ui.globalstate

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import app.resources2.EntryUiModel

/**
 * Sealed, so Primary, Secondary and Tertiary are the only states, and each only wraps its entry.
 */
sealed class ConversationEntryState(entry: ConversationEntry) :
    EntryUiModel.SystemEntryUiModel(entry) {

    class Primary(entry: ConversationEntry) :

        ConversationEntryState(
            entry,
    )

    class Secondary(entry: ConversationEntry) :

        ConversationEntryState(
            entry,
    )

    class Tertiary(entry: ConversationEntry) :

        ConversationEntryState(
            entry,
    )
}
