/*
 * Declares how each kind of outgoing entry is built for the conversation with the given id: plain
 * text, a file with an optional caption, a resend of an earlier entry, a filled-in form, and a
 * chosen option with an optional target message id.
 */
package factory

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import java.io.File
import java.util.UUID

/**
 * Builds the entries the local user sends in a conversation.
 */
interface ConversationEntryFactory {
    fun createTextEntry(conversationId: UUID, text: String): ConversationEntry
    fun createFileEntry(conversationId: UUID, text: String?, file: File): ConversationEntry
    /**
     * The entry to send again is named by a string id, not by a UUID like the conversation.
     */
    fun createResendEntry(conversationId: UUID, targetEntryId: String): ConversationEntry
    fun createFormEntry(conversationId: UUID, message: Message.FormMessage): ConversationEntry
    fun createOptionEntry(conversationId: UUID, option: OptionItem, targetMessageId: String?): ConversationEntry
}
