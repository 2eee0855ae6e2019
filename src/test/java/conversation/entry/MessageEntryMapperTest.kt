package conversation.entry

import app.database.model.MessagePayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a message the service sends is kept as the conversation store's message row. */
class MessageEntryMapperTest {
    private val text = Message.StaticContentMessage("m-1", inReplyToMessageId = "m-0", content = StaticContentFormat.TextFormat("Olá"))

    @Test
    fun newMessageKeepsItsTextReplyReasonAndRevision() {
        val row = toMessageEntry("e-1", EntryPayload.MessagePayload("p-1", text, wasRevised = true, messageReason = MessageReason.AutomatedResponse))

        assertEquals(
            MessagePayload("e-1", Message.ConversationEntryMessageType.StaticContentMessage, StaticContentFormat.StaticContentFormatType.Text,
                "Olá", "m-0", MessageReason.AutomatedResponse, "p-1", true),
            row,
        )
    }

    @Test
    fun updatedMessageIsKeptUnderItsOwnIdWithoutReasonOrRevision() {
        val row = toUpdatedMessageEntry("e-1", EntryPayload.MessageUpdatedPayload("p-2", text))

        assertEquals(
            MessagePayload("e-1", Message.ConversationEntryMessageType.StaticContentMessage, StaticContentFormat.StaticContentFormatType.Text,
                "Olá", "m-0", null, "m-1", null),
            row,
        )
    }
}
