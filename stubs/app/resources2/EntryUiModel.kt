// Stand-in for the Salesforce In-App Messaging UI SDK's feed row model (not served here): a row of the
// conversation feed is either an entry of the conversation (SystemEntryUiModel, which reads as the
// entry it wraps) or a synthetic row the feed adds (a submission receipt, a date break at a time).
package app.resources2

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

sealed interface EntryUiModel {
    /** What kind of row this is (for the log of rows the feed cannot show). */
    val contentType: String get() = javaClass.simpleName

    open class SystemEntryUiModel(val entry: ConversationEntry) : EntryUiModel, ConversationEntry by entry

    data class Receipt(val timestamp: Long) : EntryUiModel

    data class Message(val timestamp: Long) : EntryUiModel
}

/** Whether the user sent the entry. */
val EntryUiModel.SystemEntryUiModel.isOutgoing: Boolean get() = sender.isLocal

/** When the row's entry was made (a synthetic row: the time it stands for). */
val EntryUiModel.timestamp: Long
    get() = when (this) {
        is EntryUiModel.SystemEntryUiModel -> entry.timestamp
        is EntryUiModel.Receipt -> timestamp
        is EntryUiModel.Message -> timestamp
    }
