package app.database.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * A message as the conversation store keeps it (one row of DatabaseMessage, keyed by its entry): its kind and
 * format, its text, the message it answers, why it was sent, its own identifier and whether it was revised.
 */
data class MessagePayload(
    val entryId: String,
    val messageType: Message.ConversationEntryMessageType,
    val formatType: MessageFormat.FormatType,
    val text: String? = null,
    val inReplyToMessageId: String? = null,
    val messageReason: MessageReason? = null,
    val identifier: String,
    val wasRevised: Boolean? = null
)
