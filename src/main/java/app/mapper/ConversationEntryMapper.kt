/*
 * Converts conversation entries between their stored database form and the domain model, in both
 * directions. Reading goes from toConversationEntry to toCoreConversationEntry, which uses
 * createPayload to build the payload for the entry type. Message payloads go through buildMessage,
 * which branches on the stored format family and falls back to a plainer format whenever the
 * related record is missing. The entry status is worked out at read time by resolveStatus, so the
 * result depends on the caller's viewed and read timestamps and on the current clock. toEntryInput
 * goes the other way, from a domain entry to a storable row.
 */
package app.mapper

import app.chat.format.OptionItemComparator
import app.chat.format.mapAttachment
import app.chat.format.mapCarouselFormat
import app.chat.format.mapFormErrors
import app.chat.format.mapFormFormat
import app.chat.format.mapFormRecords
import app.chat.format.mapFormResponseInputs
import app.chat.format.mapRichLinkFormat
import app.chat.format.mapSelections
import app.chat.format.mapWebViewFormat
import app.citation.db.mapCitationContent
import app.database.DatabaseConversationEntry
import app.database.DatabaseConversationEntryWithRelated
import app.database.DatabaseNetworkError
import app.database.message.DatabaseMessageWithRelated
import app.database.model.DatabaseEntriesWithRelated
import app.streaming.StreamingTokenRecord
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import java.util.Date

/**
 * Age limit in milliseconds for a local entry still marked Sending without a transcript timestamp;
 * resolveStatus reports such an entry as Error. For example, with a stored timestamp of 1000 and a
 * clock of 6500 the age is 5500, which is over the limit, so the entry becomes Error. At a clock
 * of exactly 6000 the age equals the limit and the entry stays Sending.
 */
private const val sendTimeoutMs = 5000L

/**
 * Public entry point for reading. It returns the CoreConversationEntry from
 * toCoreConversationEntry typed as the broader ConversationEntry.
 */
fun toConversationEntry(
    input: DatabaseConversationEntryWithRelated,
    lastViewedTimestamp: Long?,
    lastReadTimestamp: Long?,
): ConversationEntry = toCoreConversationEntry(input, lastViewedTimestamp, lastReadTimestamp)

/**
 * Builds the domain entry from one stored row and its relations. Because the status is resolved on
 * every call, the same row can map to Sending, Error or Read depending on the timestamps passed in
 * and the time of the call.
 */
internal fun toCoreConversationEntry(
    input: DatabaseConversationEntryWithRelated,
    lastViewedTimestamp: Long?,
    lastReadTimestamp: Long?,
): CoreConversationEntry =
    with(input) {
        // The arguments are positional, so their order must match the CoreConversationEntry
        // constructor. The status passed here is the resolved one, not the stored field, and the
        // network error comes only from the row's stored error details.
        CoreConversationEntry(
            conversationEntry.senderDisplayName,
            conversationEntry.conversationId,
            sender.fromParticipant(),
            createPayload(input),
            conversationEntry.entryType,
            conversationEntry.identifier,
            conversationEntry.transcriptedTimestamp,
            conversationEntry.timestamp,
            conversationEntry.resolveStatus(
                lastViewedTimestamp,
                lastReadTimestamp,
                sender.isLocal,
            ),
            conversationEntry.extractNetworkError(),
        )
    }

/**
 * Converts a domain entry into a row for storage. The transcript timestamp is kept only for
 * CoreConversationEntry instances whose payload is not a streaming token; any other case stores
 * null. Error details are written only when the status is Error, so an error attached to an entry
 * in any other status is dropped.
 */
fun toEntryInput(
    input: ConversationEntry,
    isMessagingSession: Boolean,
): DatabaseConversationEntry =
    DatabaseConversationEntry(
        input.senderDisplayName,
        input.conversationId,
        // Streaming tokens are stored under the message they stream into
        when (val payload = input.payload) {
            is EntryPayload.StreamingTokenPayload -> when (val token = payload.streamingToken) {
                is StreamingToken.MessageStreamingToken -> token.targetMessageIdentifier
                is StreamingToken.StreamingTokenValidation -> token.targetMessageIdentifier
                else -> input.identifier
            }
            else -> input.identifier
        },
        input.entryType,
        (input as? CoreConversationEntry)
            ?.takeUnless { input.payload is EntryPayload.StreamingTokenPayload }
            ?.transcriptedTimestamp,
        input.timestamp,
        input.status,
        if (input.status == ConversationEntryStatus.Error) {
            // Both fields can be null here when the entry has Error status but no error object.
            DatabaseNetworkError(
                input.error?.message,
                input.error?.code,
            )
        } else {
            // Any status other than Error stores no error, even if input.error is set.
            null
        },
        isOwnSender = isMessagingSession,
    )

/**
 * Maps the stored tokens, drops the ones that cannot be mapped and sorts the rest
 * by descending sequence number.
 */
private fun sortStreamingTokens(relatedStreamingTokens: List<StreamingTokenRecord>): List<StreamingToken> =
    relatedStreamingTokens
        .mapItems(::mapToStreamingToken)
        .filterNotNull()
        .sortedByDescending { it.sequenceNumber }

/**
 * Returns null when the record lacks the field its type needs: text for message tokens, the
 * validation result for validation tokens. sortStreamingTokens then drops those nulls. The when
 * has no else branch, so it must cover every StreamingTokenType value.
 */
private fun mapToStreamingToken(token: StreamingTokenRecord): StreamingToken? =
    when (token.tokenType) {
        // A message token with null text cannot be shown, so it maps to null.
        StreamingTokenType.MessageStreamingToken -> token.text?.let {
            // The stored text is wrapped as a streaming text format. The other fields are copied
            // unchanged from the record.
            StreamingToken.MessageStreamingToken(
                token.sequenceNumber,
                token.timestamp,
                token.targetMessageIdentifier,
                token.batchNumber,
                token.turnId,
                StreamingTokenMessageFormat.StreamingTextFormat(it),
            )
        }

        // A validation token without a stored validation result maps to null.
        StreamingTokenType.StreamingTokenValidation -> token.validationResult?.let {
            // This is built like the message token, but it carries the validation result in place
            // of text.
            StreamingToken.StreamingTokenValidation(
                token.sequenceNumber,
                token.timestamp,
                token.targetMessageIdentifier,
                token.batchNumber,
                token.turnId,
                it,
            )
        }
    }

/**
 * Builds the payload for the entry type; falls back to an unknown payload when the
 * related data for the type is missing.
 */
private fun createPayload(input: DatabaseConversationEntryWithRelated): EntryPayload = with(input) {
    // Each branch yields null when the relation it needs was not loaded. Entry types not listed
    // here also yield null through else, so every one of these cases reaches the unknown fallback
    // below.
    val payload = when (conversationEntry.entryType) {
        // Updated and new messages are mapped the same way, using the related message and its
        // optional reply.
        ConversationEntryType.MessageUpdated,
        ConversationEntryType.Message,
        -> {
            // A Message entry without a related message record becomes an unknown payload.
            abstractMessage?.let {
                // The entry id comes from the entry row, while the timestamp, message type and
                // sender name come from the message's own base record.
                EntryPayload.MessagePayload(
                    conversationEntry.entryId,
                    buildMessage(
                        it,
                        reply,
                        conversationEntry.identifier,
                    ),
                    it.base.timestamp,
                    it.base.messageType,
                    it.base.senderDisplayName,
                )
            }
        }

        ConversationEntryType.RoutingResult -> {
            // A missing estimated wait time is replaced by a default-constructed
            // EstimatedWaitTime, so the payload never carries null there.
            routingResult?.let {
                EntryPayload.RoutingResultPayload(
                    it.recordId,
                    it.failureType,
                    it.routingType,
                    it.parentEntryId,
                    it.failureReason,
                    it.estimatedWaitTime ?: EstimatedWaitTime(),
                )
            }
        }

        ConversationEntryType.RoutingWorkResult -> {
            // Only the id and parent entry id of the stored work result are carried over.
            routingWorkResult?.let {
                EntryPayload.RoutingWorkResultPayload(
                    it.id,
                    it.parentEntryId,
                )
            }
        }

        ConversationEntryType.SessionStatusChanged -> {
            // All session fields are copied straight from the related record, in constructor
            // order.
            sessionStatusChanged?.let {
                EntryPayload.SessionStatusChangedPayload(
                    it.conversationId,
                    it.sessionStatus,
                    it.channelAddressIdentifier,
                    it.sessionId,
                    it.sessionStartTime,
                    it.sessionEndTime,
                    it.parentEntryId,
                    it.sessionEndedByRole,
                    it.sessionStatusPrev,
                )
            }
        }

        ConversationEntryType.ParticipantChanged -> {
            // An empty related list still builds a participant payload, just with no changes. Only
            // a null list falls back to unknown.
            entries?.let {
                createParticipantPayload(
                    entryId = conversationEntry.entryId,
                    mutableList = it,
                )
            }
        }

        // After the descending sort, the first token has the highest sequence number and becomes
        // the current token, while the full sorted list is kept alongside it. For example,
        // sequences 3, 7 and 5 become [7, 5, 3], with 7 as the current token. If no token can be
        // mapped, the list is empty, firstOrNull gives null and the entry falls back to unknown.
        ConversationEntryType.StreamingToken -> {
            val sortedTokens = relatedStreamingTokens?.let {
                sortStreamingTokens(
                    it,
                )
            }
            sortedTokens?.firstOrNull()?.let {
                EntryPayload.StreamingTokenPayload(
                    conversationEntry.entryId,
                    it,
                    sortedTokens,
                )
            }
        }

        // Unknown entries carry only their entry id.
        ConversationEntryType.UnknownEntry -> {
            EntryPayload.UnknownEntryPayload(
                conversationEntry.entryId,
            )
        }
        else -> null
    }

    // This single fallback covers missing relations, unlisted entry types and streaming entries
    // with no usable tokens.
    payload ?: EntryPayload.UnknownEntryPayload(
        conversationEntry.entryId,
    )
}

/**
 * Picks the format family from the stored format type, builds the format, then wraps it in the
 * matching Message class. Top-level messages get the entry identifier, while a reply gets its own
 * base identifier. The nested call passes no reply of its own, so at most one level of reply is
 * built.
 */
private fun buildMessage(
    input: DatabaseMessageWithRelated,
    replyToMessage: DatabaseMessageWithRelated? = null,
    identifier: String,
): Message {
    // The stored type is held as a shared supertype. The is-checks on each nested enum type choose
    // the format family.
    val formatType = input.base.formatType
    return when (formatType) {
        is StaticContentFormat.StaticContentFormatType -> {
            // Each static branch except Text and Attachments falls back to a text format built
            // from the base text when its related record is missing.
            val format = when (formatType) {
                // Null text becomes an empty string, and citations are mapped from the message's
                // citation records.
                StaticContentFormat.StaticContentFormatType.Text ->
                    StaticContentFormat.TextFormat(
                        input.base.text ?: "",
                        mapCitationContent(input.citations),
                    )

                // Only one related attachment is read, so the list has zero or one element. Text
                // is passed through even when it is null.
                StaticContentFormat.StaticContentFormatType.Attachments ->
                    StaticContentFormat.AttachmentsFormat(
                        input.base.text,
                        input.attachment?.let { listOf(mapAttachment(it)) } ?: emptyList(),
                    )

                // A rich link without its related record is shown as plain text instead.
                StaticContentFormat.StaticContentFormatType.RichLink ->
                    input.richLink?.let { mapRichLinkFormat(it, input.base.text ?: "") }
                        ?: StaticContentFormat.TextFormat(input.base.text ?: "")

                // A web view without its related record is shown as plain text instead.
                StaticContentFormat.StaticContentFormatType.WebView ->
                    input.webView?.let { mapWebViewFormat(it) }
                        ?: StaticContentFormat.TextFormat(input.base.text ?: "")

                // The experience type and values are taken from the related static experience
                // record.
                StaticContentFormat.StaticContentFormatType.ExperienceType ->
                    input.staticExperienceType?.let {
                        StaticContentFormat.ExperienceTypeFormat(it.experienceType, it.values)
                    } ?: StaticContentFormat.TextFormat(input.base.text ?: "")

                // Takes the message and code from the details and collects the message of every
                // listed error into the error details.
                StaticContentFormat.StaticContentFormatType.ErrorMessage ->
                    input.errorMessage?.let { error ->
                        StaticContentFormat.ErrorMessageFormat(
                            error.details.message,
                            ErrorDetails(error.details.errorCode, error.errors.map { it.message }),
                        )
                    } ?: StaticContentFormat.TextFormat(input.base.text ?: "")

                // A cancel action needs the id of the message it replies to; without it the
                // message becomes plain text. The time argument is read from the clock at mapping
                // time, so two mappings of the same row can differ in that value.
                StaticContentFormat.StaticContentFormatType.CancelAction ->
                    input.base.inReplyToMessageId?.let {
                        StaticContentFormat.CancelActionFormat(it, 0, System.currentTimeMillis())
                    } ?: StaticContentFormat.TextFormat(input.base.text ?: "")
            }
            // The reply, if any, is mapped recursively with its own identifier.
            Message.StaticContentMessage(
                identifier,
                input.base.inReplyToMessageId,
                format,
                replyToMessage?.let { buildMessage(it, identifier = it.base.identifier) },
            )
        }

        is ChoicesFormat.ChoicesFormatType -> {
            // Quick replies, buttons and experience-type choices all sort the stored choices with
            // OptionItemComparator before building items, so the display order follows that
            // comparator rather than storage order. A null choices list gives no options.
            val format = when (formatType) {
                ChoicesFormat.ChoicesFormatType.QuickReplies ->
                    ChoicesFormat.QuickRepliesFormat(
                        input.choices?.let { choices ->
                            choices.sortedWith(OptionItemComparator()).mapItems {
                                // Choices of the experience type carry only the first parameter
                                // map. A null or empty parameter list gives an empty map.
                                if (it.type == ChoicesFormat.ChoicesFormatType.ExperienceType) {
                                    OptionItem.TypedOptionItem.ExperienceTypeOptionItem(
                                        it.optionIdentifier,
                                        identifier,
                                        it.parameters?.firstOrNull() ?: emptyMap(),
                                    )
                                } else {
                                    // The reply title falls back to the title, and then to an
                                    // empty string. For example, title "Yes" with a null reply
                                    // title gives "Yes" for both.
                                    OptionItem.TypedOptionItem.TitleOptionItem(
                                        it.optionIdentifier,
                                        identifier,
                                        TitleItem.DefaultTitleItem(it.title ?: ""),
                                        TitleItem.DefaultTitleItem(it.replyTitle ?: it.title ?: ""),
                                    )
                                }
                            }
                        } ?: emptyList(),
                        input.base.text ?: "",
                    )

                // Items are built exactly as for quick replies, but wrapped as displayable
                // options.
                ChoicesFormat.ChoicesFormatType.Buttons ->
                    ChoicesFormat.DisplayableOptionsFormat(
                        input.choices?.let { choices ->
                            choices.sortedWith(OptionItemComparator()).mapItems {
                                if (it.type == ChoicesFormat.ChoicesFormatType.ExperienceType) {
                                    OptionItem.TypedOptionItem.ExperienceTypeOptionItem(
                                        it.optionIdentifier,
                                        identifier,
                                        it.parameters?.firstOrNull() ?: emptyMap(),
                                    )
                                } else {
                                    OptionItem.TypedOptionItem.TitleOptionItem(
                                        it.optionIdentifier,
                                        identifier,
                                        TitleItem.DefaultTitleItem(it.title ?: ""),
                                        TitleItem.DefaultTitleItem(it.replyTitle ?: it.title ?: ""),
                                    )
                                }
                            }
                        } ?: emptyList(),
                        input.base.text ?: "",
                    )

                // Carousel mapping is delegated entirely, with the message identifier passed
                // along.
                ChoicesFormat.ChoicesFormatType.Carousel ->
                    mapCarouselFormat(identifier, input.carousel)

                // Without the related experience record, this falls back to displayable options
                // with no items and the base text.
                ChoicesFormat.ChoicesFormatType.ExperienceType ->
                    input.choicesExperienceType?.let { experience ->
                        ChoicesFormat.ExperienceTypeFormat(
                            experience.experienceType,
                            experience.title,
                            experience.subtitle,
                            experience.label,
                            experience.description,
                            input.choices?.let { choices ->
                                choices.sortedWith(OptionItemComparator()).mapItems {
                                    val optionItem: OptionItem.TypedOptionItem =
                                        if (it.type == ChoicesFormat.ChoicesFormatType.ExperienceType) {
                                            OptionItem.TypedOptionItem.ExperienceTypeOptionItem(
                                                it.optionIdentifier,
                                                identifier,
                                                it.parameters?.firstOrNull() ?: emptyMap(),
                                            )
                                        } else {
                                            OptionItem.TypedOptionItem.TitleOptionItem(
                                                it.optionIdentifier,
                                                identifier,
                                                TitleItem.DefaultTitleItem(it.title ?: ""),
                                                TitleItem.DefaultTitleItem(it.replyTitle ?: it.title ?: ""),
                                            )
                                        }
                                    // Every item here is built as an ExperienceTypeOptionItem only
                                    // when the stored type is ExperienceType, so a stored choice
                                    // of any other type is skipped
                                    // while the message is mapped.
                                    optionItem as? OptionItem.TypedOptionItem.ExperienceTypeOptionItem
                                }.filterNotNull()
                            } ?: emptyList(),
                        )
                    } ?: ChoicesFormat.DisplayableOptionsFormat(emptyList(), input.base.text ?: "")
            }
            // The choices message pairs the format with the same identifier and reply handling as
            // the other families.
            Message.ChoicesMessage(
                identifier,
                input.base.inReplyToMessageId,
                format,
                replyToMessage?.let { buildMessage(it, identifier = it.base.identifier) },
            )
        }

        is ChoicesResponseFormat.ChoicesResponseFormatType -> {
            val format = when (formatType) {
                // Selections are mapped against the parent message id. Without a parent id the
                // result is empty even if selections are stored.
                ChoicesResponseFormat.ChoicesResponseFormatType.Selections -> {
                    val parentId = input.base.inReplyToMessageId
                    if (parentId != null) {
                        ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                            input.selections?.let { mapSelections(parentId, it) } ?: emptyList(),
                        )
                    } else {
                        ChoicesResponseFormat.ChoicesResponseSelectionsFormat(emptyList())
                    }
                }

                // A missing response record gives a selection with an empty list.
                ChoicesResponseFormat.ChoicesResponseFormatType.ExperienceType -> {
                    val response = input.choicesResponseExperienceType
                    ChoicesResponseFormat.ExperienceTypeFormat(
                        ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection(
                            if (response != null) response.selections else emptyList(),
                        ),
                    )
                }
            }
            // The response message keeps the id of the message it replies to, taken from the base
            // record.
            Message.ChoicesResponseMessage(
                identifier,
                input.base.inReplyToMessageId,
                format,
                replyToMessage?.let { buildMessage(it, identifier = it.base.identifier) },
            )
        }

        is FormFormat.FormFormatType -> when (formatType) {
            // Both form types are mapped by mapFormFormat. If the form record is missing, or
            // mapFormFormat returns null, the message gets an empty inputs form with blank titles.
            // The reply is built on either path.
            FormFormat.FormFormatType.ExperienceType,
            FormFormat.FormFormatType.Inputs,
            -> input.form?.let { mapFormFormat(it) }?.let { format ->
                Message.FormMessage(
                    identifier,
                    input.base.inReplyToMessageId,
                    format,
                    replyToMessage?.let { buildMessage(it, identifier = it.base.identifier) },
                )
            } ?: Message.FormMessage(
                identifier,
                input.base.inReplyToMessageId,
                FormFormat.InputsFormat(
                    TitleItem.DefaultTitleItem(""),
                    TitleItem.DefaultTitleItem(""),
                    emptyList(),
                ),
                replyToMessage?.let { buildMessage(it, identifier = it.base.identifier) },
            )
        }

        is FormResponseFormat.FormResponseFormatType -> {
            val format = when (formatType) {
                // The title falls back to an empty string when the response or its details are
                // missing.
                FormResponseFormat.FormResponseFormatType.Inputs ->
                    FormResponseFormat.InputsFormResponseFormat(
                        TitleItem.DefaultTitleItem(input.formResponse?.details?.title ?: ""),
                        mapFormResponseInputs(input.formResponse?.inputs),
                    )

                // The stored result type picks records or errors. A missing response, missing
                // details or a null type falls to else and gives an empty records result. Reaching
                // either named branch means formResponse was non-null when its result type was
                // read, so the !! reads a value that has already been seen.
                FormResponseFormat.FormResponseFormatType.Result -> {
                    val result = when (input.formResponse?.details?.resultType) {
                        FormResult.FormResultType.FormRecordsResult ->
                            FormResult.FormRecordsResult(mapFormRecords(input.formResponse!!.records))
                        FormResult.FormResultType.FormErrorResult ->
                            FormResult.FormErrorResult(mapFormErrors(input.formResponse!!.errors))
                        else -> FormResult.FormRecordsResult(emptyList())
                    }
                    FormResponseFormat.ResultFormResponseFormat(result)
                }

                // A missing response or missing details gives an empty values list.
                FormResponseFormat.FormResponseFormatType.ExperienceType ->
                    FormResponseFormat.ExperienceTypeResponseFormat(
                        ExperienceTypeFormResponse.ExperienceTypeFormResponseValues(
                            input.formResponse?.details?.values ?: emptyList(),
                        ),
                    )
            }
            // The form response message is wrapped with the same identifier and reply handling as
            // the other families.
            Message.FormResponseMessage(
                identifier,
                input.base.inReplyToMessageId,
                format,
                replyToMessage?.let { buildMessage(it, identifier = it.base.identifier) },
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Builds one ParticipantChangedEntry for each related record, in the list's order.
 */
private fun createParticipantPayload(entryId: String, mutableList: List<DatabaseEntriesWithRelated>) =
    EntryPayload.ParticipantChangedPayload(
        entryId,
        mutableList.mapItems {
            // The participant comes from the relation, while the timestamp and identifier come
            // from that record's base.
            ParticipantChangedEntry(
                it.participant.fromParticipant(),
                it.base.timestamp,
                it.base.identifier,
            )
        },
    )

/**
 * Entries reached by the known viewed/read timestamp count as read; local entries still
 * sending after the timeout without a transcript timestamp count as failed.
 */
private fun DatabaseConversationEntry.resolveStatus(
    lastViewedTimestamp: Long?,
    lastReadTimestamp: Long?,
    isMessagingSession: Boolean,
): ConversationEntryStatus {
    // The property is copied to a local so that the null checks below can smart-cast it for the
    // comparisons.
    val transcripted = transcriptedTimestamp
    // A local sender is marked Read once its transcript timestamp is at or before the last viewed
    // timestamp. For example, a transcript time of 100 with a viewed time of 150 gives Read, and
    // equal values also give Read.
    return if (isMessagingSession && transcripted != null && lastViewedTimestamp != null &&
        transcripted <= lastViewedTimestamp
    ) {
        ConversationEntryStatus.Read
    } else if (!isMessagingSession && transcripted != null && lastReadTimestamp != null &&
        transcripted <= lastReadTimestamp
    ) {
        // Entries from other senders compare against the last read timestamp instead.
        ConversationEntryStatus.Read
    } else if (isMessagingSession && transcripted == null && status == ConversationEntryStatus.Sending &&
        Date().time - timestamp > sendTimeoutMs
    ) {
        // Only local entries still Sending, with no transcript timestamp, can time out to Error
        // here.
        ConversationEntryStatus.Error
    } else {
        // In every other case, including any null timestamp, the stored status is kept.
        status
    }
}

/**
 * Returns null when the row has no stored error details. Otherwise the stored message and code go
 * to NetworkError.fromCode.
 */
private fun DatabaseConversationEntry.extractNetworkError(): NetworkError? =
    errorDetails?.run {
        NetworkError.fromCode(
            errorMessage,
            errorCode,
        )
    }
