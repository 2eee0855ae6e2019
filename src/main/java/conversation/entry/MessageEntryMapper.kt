/*
 * Converts network message payloads into database message entries. Two entry functions take a new
 * or an updated payload, and both hand the inner Message to one private mapper. That mapper
 * chooses a message type and a format type from the runtime class of the message content. It
 * copies text only for some formats, gives others an empty string, and passes no text for the
 * rest. The entry id, message id, reason, revision flag and reply-to id go through unchanged.
 */
package conversation.entry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import app.database.model.MessagePayload as ConversationEntry

/**
 * Handles a newly received message: the message id is taken from the payload itself, not from its
 * inner abstractMessage. The payload's reason and wasRevised are forwarded.
 */
internal fun toMessageEntry(
    entryId: String,
    input: EntryPayload.MessagePayload
): ConversationEntry =
    input.abstractMessage.createEntry(
        entryId = entryId,
        messageId = input.id,
        reason = input.messageReason,
        wasRevised = input.wasRevised
    )

/**
 * Handles an edited message: the id is read from the updated message itself. Neither reason nor
 * wasRevised is passed, so createEntry's null defaults apply to both.
 */
internal fun toUpdatedMessageEntry(
    entryId: String,
    input: EntryPayload.MessageUpdatedPayload
): ConversationEntry =
    input.updatedMessage.createEntry(
        entryId = entryId,
        messageId = input.updatedMessage.id
    )

/**
 * Every branch forwards entryId, messageId, reason and wasRevised as given. Branches differ only
 * in the message type, the format type, the text argument and, for cancel actions, where the
 * reply-to id comes from.
 */
private fun Message.createEntry(
    entryId: String,
    messageId: String,
    reason: MessageReason? = null,
    wasRevised: Boolean? = null,
): ConversationEntry {
    // Reads the receiver's reply-to id once. Every branch uses it except the cancel action, which
    // reads its own.
    val replyTo = inReplyToMessageId
    // The when is used as an expression with no else branch, so it must cover every subtype of the
    // content's type. A new format subtype will not compile until a branch is added here.
    return when (val message = content) {
        // ChoicesFormat
        is ChoicesFormat.DisplayableOptionsFormat -> {
            // Buttons and quick replies both map to a choices message and keep the format's text.
            // Only the format type tells them apart.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.ChoicesMessage,
                ChoicesFormat.ChoicesFormatType.Buttons,
                message.text,
                replyTo,
                reason,
                messageId,
                wasRevised
            )
        }
        is ChoicesFormat.QuickRepliesFormat -> {
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.ChoicesMessage,
                ChoicesFormat.ChoicesFormatType.QuickReplies,
                message.text,
                replyTo,
                reason,
                messageId,
                wasRevised
            )
        }
        is ChoicesFormat.CarouselFormat -> {
            // No text is passed here. The named arguments skip that parameter, so
            // ConversationEntry's default for it applies.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.ChoicesMessage,
                ChoicesFormat.ChoicesFormatType.Carousel,
                inReplyToMessageId = replyTo,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
        is ChoicesFormat.ExperienceTypeFormat -> {
            // The entry text comes from the format's message property, where the other
            // text-carrying branches read text.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.ChoicesMessage,
                ChoicesFormat.ChoicesFormatType.ExperienceType,
                message.message,
                replyTo,
                reason,
                messageId,
                wasRevised,
            )
        }
        // ChoicesResponseFormat
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
            // Choices responses, whether selections or experience type, pass no text and leave
            // that parameter at its default.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.ChoicesResponseMessage,
                ChoicesResponseFormat.ChoicesResponseFormatType.Selections,
                inReplyToMessageId = replyTo,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
        is ChoicesResponseFormat.ExperienceTypeFormat -> {
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.ChoicesResponseMessage,
                ChoicesResponseFormat.ChoicesResponseFormatType.ExperienceType,
                inReplyToMessageId = replyTo,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
        // StaticContentFormat
        is StaticContentFormat.AttachmentsFormat -> {
            // Attachments keep the format's text as the entry text.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.StaticContentMessage,
                StaticContentFormat.StaticContentFormatType.Attachments,
                message.text,
                replyTo,
                reason,
                messageId,
                wasRevised
            )
        }
        is StaticContentFormat.RichLinkFormat -> {
            // Rich links pass an explicit empty string as text rather than leaving the parameter
            // at its default.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.StaticContentMessage,
                StaticContentFormat.StaticContentFormatType.RichLink,
                "",
                replyTo,
                reason,
                messageId,
                wasRevised
            )
        }
        is StaticContentFormat.TextFormat -> {
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.StaticContentMessage,
                StaticContentFormat.StaticContentFormatType.Text,
                message.text,
                replyTo,
                reason,
                messageId,
                wasRevised
            )
        }
        is StaticContentFormat.WebViewFormat -> {
            // Web views also store an empty string as text.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.StaticContentMessage,
                StaticContentFormat.StaticContentFormatType.WebView,
                "",
                replyTo,
                reason,
                messageId,
                wasRevised
            )
        }
        is StaticContentFormat.ExperienceTypeFormat -> {
            // Static-content experience types store an empty string as text, unlike the choices
            // experience type, which copies its message.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.StaticContentMessage,
                StaticContentFormat.StaticContentFormatType.ExperienceType,
                "",
                replyTo,
                reason,
                messageId,
                wasRevised
            )
        }
        is StaticContentFormat.ErrorMessageFormat -> {
            // Error messages pass no text, so the default text value applies.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.StaticContentMessage,
                StaticContentFormat.StaticContentFormatType.ErrorMessage,
                inReplyToMessageId = replyTo,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
        is StaticContentFormat.CancelActionFormat -> {
            // The reply-to id comes from the cancel-action format itself, not from the enclosing
            // Message's inReplyToMessageId that the other branches use.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.StaticContentMessage,
                StaticContentFormat.StaticContentFormatType.CancelAction,
                inReplyToMessageId = message.inReplyToMessageId,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
        // FormFormat
        is FormFormat.InputsFormat -> {
            // Form messages, inputs and experience type alike, pass no text and are told apart
            // only by format type.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.FormMessage,
                FormFormat.FormFormatType.Inputs,
                inReplyToMessageId = replyTo,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
        is FormFormat.ExperienceTypeFormat -> {
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.FormMessage,
                FormFormat.FormFormatType.ExperienceType,
                inReplyToMessageId = replyTo,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
        // FormResponseFormat
        is FormResponseFormat.InputsFormResponseFormat -> {
            // Form responses pass no text. Inputs, result and experience type differ only in the
            // format type they record.
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.FormResponseMessage,
                FormResponseFormat.FormResponseFormatType.Inputs,
                inReplyToMessageId = replyTo,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
        is FormResponseFormat.ResultFormResponseFormat -> {
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.FormResponseMessage,
                FormResponseFormat.FormResponseFormatType.Result,
                inReplyToMessageId = replyTo,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
        is FormResponseFormat.ExperienceTypeResponseFormat -> {
            ConversationEntry(
                entryId,
                Message.ConversationEntryMessageType.FormResponseMessage,
                FormResponseFormat.FormResponseFormatType.ExperienceType,
                inReplyToMessageId = replyTo,
                messageReason = reason,
                identifier = messageId,
                wasRevised = wasRevised
            )
        }
    }
}
