/*
 * Classifies conversation entries from the messaging SDK into UI entry states and derives the text
 * each entry shows. toEntryUiModel chooses a MessageEntry, SystemEntry or OtherEntry state from
 * the payload type and, for messages, from the sender role. getText dispatches on the same payload
 * types to private composable helpers that build a TextValue from string resources, so it must run
 * during composition. getMessageText hands most message formats to getTextContent, which pulls a
 * raw, non-blank string out of the message format. The routing helper combines failure, transfer
 * and estimated-wait strings, the last of which comes from estimatedWaitTimeText.
 */
package app.filehelpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.feed.ChatTimeFormatter
import app.chat.model.TextValue
import app.resources2.EntryUiModel
import app.resources2.EntryUiModel.SystemEntryUiModel
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import resources.R
import ui.globalstate.ConversationEntryState

/**
 * Maps an entry to a UI state. The when has no else, so every payload type appears in a branch and
 * a new payload type must be placed here. Message and unknown payloads are sorted by sender role,
 * session, participant and routing-result payloads become system entries, and every remaining
 * payload becomes OtherEntry. getText returns null for SessionStatusChangedPayload, so that system
 * entry has no text from this file.
 */
fun ConversationEntry.toEntryUiModel(): EntryUiModel =
    when (val payload = this.payload) {
        // Stream Tokens
        is EntryPayload.StreamingTokenPayload -> ConversationEntryState.MessageEntry(this)

        // Messages
        is EntryPayload.MessagePayload, is EntryPayload.UnknownEntryPayload ->
            when (this.sender.roleType) {
                // Agent, chatbot and end-user senders render as ordinary messages. Any role not
                // named in these branches falls to the else branch and is also treated as a
                // message.
                ParticipantRoleType.Agent,
                ParticipantRoleType.Chatbot,
                ParticipantRoleType.EndUser -> ConversationEntryState.MessageEntry(this)

                // Messages sent by a router or a supervisor are not shown as chat bubbles. They
                // map to OtherEntry instead.
                ParticipantRoleType.Router,
                ParticipantRoleType.Supervisor -> ConversationEntryState.OtherEntry(this)

                // A message from the System role becomes a system entry. Its text still comes from
                // getMessageText, or from the unknown-entry string when the payload is unknown.
                ParticipantRoleType.System -> ConversationEntryState.SystemEntry(this)

                else -> ConversationEntryState.MessageEntry(this)
            }

        // System Entries
        is EntryPayload.SessionStatusChangedPayload,
        is EntryPayload.ParticipantChangedPayload,
        is EntryPayload.RoutingResultPayload,
            -> ConversationEntryState.SystemEntry(this)

        is EntryPayload.RoutingWorkResultPayload,
        is EntryPayload.MessageUpdatedPayload,
        is EntryPayload.CloseConversationPayload,
            -> {
            // These payloads map to OtherEntry, the same result as the two groups below. The split
            // into separate branches changes no behaviour.
            ConversationEntryState.OtherEntry(this)
        }

        is EntryPayload.QueuePositionPayload,
        is EntryPayload.SessionContextPayload,
            -> ConversationEntryState.OtherEntry(this)

        is EntryPayload.AcknowledgeDeliveryPayload,
        is EntryPayload.AcknowledgeReadPayload,
        is EntryPayload.TypingIndicatorPayload,
        is EntryPayload.TypingStartedIndicatorPayload,
        is EntryPayload.TypingStoppedIndicatorPayload,
        is EntryPayload.ProgressIndicatorPayload,
            -> ConversationEntryState.OtherEntry(this)
    }

/**
 * Builds a participant from the sender's own fields, except for the display name. In that sixth
 * positional argument the entry's senderDisplayName takes the place of a sender field. The
 * arguments are positional, so their order must match the CoreParticipant constructor.
 */
fun ConversationEntry.toParticipant(): Participant {
    return CoreParticipant(
        this.sender.subject,
        this.sender.isLocal,
        this.sender.app,
        this.sender.roleType,
        this.sender.context,
        this.senderDisplayName,
        this.sender.clientMenu
    )
}


/**
 * A null model returns null without calling getText. Otherwise the result is whatever the model's
 * getText returns.
 */
@Composable
public fun SystemEntryUiModel?.getSystemEntryText(): TextValue? =
    this?.getText()

/**
 * Composable because several branches read string resources. Message, participant-change and
 * routing-result payloads are delegated to the helpers below. An unknown payload gets a fixed
 * placeholder, and every other payload type returns null.
 */
@Composable
public fun ConversationEntry.getText(): TextValue? = when (val payload = this.payload) {

    // Messages
    is EntryPayload.MessagePayload -> this.getMessageText()

    // Participant Changes
    is EntryPayload.ParticipantChangedPayload -> {
        this.getParticipantChangedText()
    }

    is EntryPayload.RoutingResultPayload -> {
        this.getRoutingResultText()
    }

    is EntryPayload.UnknownEntryPayload -> {
        // An unknown payload has no content that can be read, so it shows a localized placeholder
        // string.
        TextValue.of(stringResource(R.string.unknown_entry_message))
    }

    // Entries without text
    is EntryPayload.RoutingWorkResultPayload,
    is EntryPayload.AcknowledgeDeliveryPayload,
    is EntryPayload.AcknowledgeReadPayload,
    is EntryPayload.TypingIndicatorPayload,
    is EntryPayload.TypingStartedIndicatorPayload,
    is EntryPayload.TypingStoppedIndicatorPayload,
    is EntryPayload.ProgressIndicatorPayload,
    is EntryPayload.StreamingTokenPayload,
    is EntryPayload.MessageUpdatedPayload,
    is EntryPayload.CloseConversationPayload,
    is EntryPayload.QueuePositionPayload,
    is EntryPayload.SessionStatusChangedPayload,
    is EntryPayload.SessionContextPayload,
        -> {
        // These payloads carry nothing to display, so they produce no text.
        null
    }
}

/**
 * A blank display name, whether empty or only whitespace, falls back to the enum name of the
 * sender's role. For example, "  " from an Agent gives "Agent".
 */
public fun ConversationEntry.getSenderLabel(): String? =
    if (this.senderDisplayName.isBlank()) this.sender.roleType.name
    else this.senderDisplayName

/**
 * Returns the content of the SDK's message extension for this entry. It is null whenever that
 * extension yields no message.
 */
public val ConversationEntry.messageContent: MessageFormat?
    get() = this.message?.content

/**
 * Retrieves the attachment type from the conversation entry's message content.
 *
 * This property examines the message content within the conversation entry and extracts
 * the attachment type of the first attachment if the entry contains attachments.
 *
 * @return [AttachmentType] if the entry contains attachments, or `null` if there are no attachments
 * or if the message content does not contain attachments.
 */
public val ConversationEntry.attachmentType: AttachmentType?
    get() = when (val content = this.messageContent) {
        is StaticContentFormat.AttachmentsFormat -> content.attachments.firstOrNull()?.attachmentType
        else -> null
    }

/**
 * Extension property that returns the message of a ConversationEntry.
 *
 * @return Message? The message of the entry, or null if the entry has none
 */
public val ConversationEntry.message2: Message?
    get() = this.message

/**
 * Extracts text content from a [ConversationEntry] based on its message format.
 *
 * This property handles various content types including:
 * - Static content (text, attachments, rich links, web views)
 * - Forms
 * - Choices and their responses
 * - Error messages and cancellation formats
 *
 * For attachments, it returns either the text content or the first attachment's name.
 * For forms, it returns the form title.
 * For choices, it returns the message text or first selected option.
 * For rich links and web views, it returns their respective titles.
 * For error messages, it returns the error title.
 * For cancellation, it returns the message being cancelled.
 *
 * Returns null for form responses, experience type formats without text, or blank values.
 *
 * @return [String]? The extracted text content, or null if no valid text content is found
 */
public fun ConversationEntry.getTextContent(): String? {
    // Reads abstractMessage straight from a MessagePayload cast. Any other payload type gives null
    // content and ends in the null branch.
    val content = (this.payload as? EntryPayload.MessagePayload)?.abstractMessage?.content

    // Each format has its own branch and there is no else. For AttachmentsFormat, text wins when
    // present. For example, text = null with attachments [name "a.pdf"] gives "a.pdf".
    // CancelActionFormat yields its inReplyToMessageId field, and a carousel yields the title of
    // its first item.
    val text = when (content) {
        is StaticContentFormat.AttachmentsFormat -> content.text ?: content.attachments.firstOrNull()?.name
        is StaticContentFormat.TextFormat -> content.text
        is StaticContentFormat.ExperienceTypeFormat -> content.message
        is StaticContentFormat.ErrorMessageFormat -> content.title
        is StaticContentFormat.CancelActionFormat -> content.inReplyToMessageId
        is ChoicesFormat.CarouselFormat -> content.items.firstOrNull()?.titleItem?.title
        is ChoicesFormat.DisplayableOptionsFormat -> content.text
        is ChoicesFormat.QuickRepliesFormat -> content.text
        is ChoicesFormat.ExperienceTypeFormat -> content.message
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> content.selectedOptions.firstOrNull()?.title
        is FormFormat.InputsFormat -> content.message.title
        is StaticContentFormat.WebViewFormat -> content.title.title
        is StaticContentFormat.RichLinkFormat -> content.linkItem.titleItem.title
        is FormResponseFormat.InputsFormResponseFormat -> null
        is FormResponseFormat.ResultFormResponseFormat -> null
        is ChoicesResponseFormat.ExperienceTypeFormat -> null
        is FormFormat.ExperienceTypeFormat -> null
        is FormResponseFormat.ExperienceTypeResponseFormat -> null
        // This case covers a non-message payload or a message without content.
        null -> null
    }
    // Blank results are dropped, so callers never get empty text. For example, "   " becomes null
    // while "Hi" stays "Hi".
    return text?.takeIf { !it.isBlank() }
}

@Composable
private fun ConversationEntry.getParticipantChangedText(): TextValue? {
    // A payload of another type gives null here, which flows through to a null result.
    val payload = this.payload as? EntryPayload.ParticipantChangedPayload
    // Only the first participant change is described, even if the list holds several. An empty
    // list gives no text.
    val entry = payload?.entries?.firstOrNull()

    // Add uses the "added" string. Every other operation value uses the "removed" string. In both
    // cases the display name is formatted into the string.
    val text = if (entry == null) null else when (entry.operation) {
        ParticipantChangedOperation.Add -> stringResource(R.string.participant_added, entry.displayName)
        else -> stringResource(R.string.participant_removed, entry.displayName)
    }
    return text?.let { TextValue.of(it) }
}

@Composable
private fun ConversationEntry.getMessageText(): TextValue? {
    // Extracted the same way as in getTextContent. The content here only decides the branch,
    // because the delegated formats re-read the payload inside getTextContent.
    val content = (this.payload as? EntryPayload.MessagePayload)?.abstractMessage?.content
    // These formats share getTextContent, so they inherit its blank filtering and its per-format
    // choice of field.
    val text = when (content) {
        is StaticContentFormat.AttachmentsFormat,
        is StaticContentFormat.TextFormat,
        is StaticContentFormat.ExperienceTypeFormat,
        is StaticContentFormat.ErrorMessageFormat,
        is ChoicesFormat.DisplayableOptionsFormat,
        is ChoicesFormat.QuickRepliesFormat,
        is ChoicesFormat.ExperienceTypeFormat,
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat,
        is ChoicesResponseFormat.ExperienceTypeFormat,
        is FormFormat.InputsFormat,
        is StaticContentFormat.WebViewFormat,
        is StaticContentFormat.RichLinkFormat,
        is StaticContentFormat.CancelActionFormat,
        is ChoicesFormat.CarouselFormat,
            -> {
            this.getTextContent()
        }

        is FormFormat.ExperienceTypeFormat,
        is FormResponseFormat.ExperienceTypeResponseFormat,
        -> {
            // Form experience-type formats and their responses show no text.
            null
        }

        is FormResponseFormat.InputsFormResponseFormat,
            -> {
            // The entry's delivery status, not the form content, picks the string. Error gives the
            // form error text, and any other status reports the form as submitted.
            when (this.status) {
                ConversationEntryStatus.Error -> stringResource(R.string.form_error)
                else -> stringResource(R.string.form_submitted)
            }
        }

        is FormResponseFormat.ResultFormResponseFormat -> {
            // This when covers the two FormResult types with no else, so a new result type needs a
            // branch here.
            when (content.result) {
                // Record Submission
                is FormResult.FormRecordsResult,
                -> {
                    // A records result reports that the records were submitted.
                    stringResource(R.string.form_records_submitted)
                }

                // Form Error
                is FormResult.FormErrorResult -> {
                    // An error result reuses the same form error string as a failed inputs
                    // response.
                    stringResource(R.string.form_error)
                }
            }
        }

        // This case arises when the payload is not a message or the message has no content.
        null -> null
    }

    // The string resources used above are not blank-filtered. Only the getTextContent path drops
    // blank text.
    return text?.let { TextValue.of(it) }
}

@Composable
private fun ConversationEntry.getRoutingResultText(): TextValue? {
    // A payload of any other type returns null at once, before any string resource is read.
    val payload = this.payload as? EntryPayload.RoutingResultPayload ?: return null
    // The text stays null for conference routing, for failure types not listed below, for routing
    // types other than Initial or Transfer, and for Initial routing without a wait estimate.
    var text: TextValue? = null

    // Conference routing results produce no text.
    if (payload.routingType != RoutingType.Conference) {
        // The failure type is checked first. A listed failure produces text no matter which
        // routing type is set.
        when (payload.failureType) {
            RoutingFailureType.SubmissionError,
            RoutingFailureType.RoutingError,
            RoutingFailureType.Cancelled,
            -> {
                // A non-empty failureReason is shown verbatim. The check is isNotEmpty, so a
                // reason of " " is still used, while null or "" falls back to the generic
                // routing-failed string.
                text = payload.failureReason?.takeIf { it.isNotEmpty() }?.let { TextValue.of(it) }
                if (text == null) {
                    text = TextValue.of(stringResource(R.string.routing_failed))
                }
            }

            // None | Unknown
            RoutingFailureType.None,
            RoutingFailureType.Unknown,
                -> {
                // The wait estimate is null unless the estimate is flagged as available and a
                // number of seconds is present.
                val ewt = estimatedWaitTimeText(payload.isEwtAvailable, payload.estimatedWaitTime?.estimatedWaitTimeInSeconds)
                when (payload.routingType) {
                    RoutingType.Initial -> {
                        // Initial routing shows text only when a wait estimate exists. The text
                        // then pairs the initial-routing string with the estimate.
                        text = ewt?.let { TextValue(stringResource(R.string.routing_initial), it) }
                    }

                    RoutingType.Transfer -> {
                        // A transfer always produces text, using the entry timestamp formatted by
                        // ChatTimeFormatter. The wait estimate may be null here.
                        text = TextValue(
                            stringResource(R.string.routing_transfer, ChatTimeFormatter.formatTime(this.timestamp)),
                            ewt,
                        )
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }
    return text
}

@Composable
private fun estimatedWaitTimeText(hasEWT: Boolean, waitTimeInSeconds: Int?): String? {
    // The message stays null when the estimate flag is false or no seconds are given.
    var ewtMessage: String? = null
    if (hasEWT && waitTimeInSeconds != null) {
        ewtMessage = when {
            // The bound is inclusive, so 60 seconds, and also 0 or a negative value, show the
            // under-a-minute string.
            waitTimeInSeconds <= 60 -> {
                stringResource(R.string.estimated_wait_under_minute)
            }

            else -> {
                // For values above 60, for example 61, ChatTimeFormatter.toMinutesCeil converts
                // the seconds and its result is passed to the minutes string as text.
                stringResource(R.string.estimated_wait_minutes, "${ChatTimeFormatter.toMinutesCeil(waitTimeInSeconds)}")
            }
        }
    }
    return ewtMessage
}
