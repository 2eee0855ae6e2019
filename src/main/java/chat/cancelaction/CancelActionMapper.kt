package chat.cancelaction

import chat.payload.CancelActionPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * Transforms a [StaticContentFormat.CancelActionFormat] into a [CancelActionPayload] with message ID.
 *
 * @param messageId The message ID associated with this action.
 * @param input The [StaticContentFormat.CancelActionFormat] to convert.
 * @return The corresponding [CancelActionPayload] with populated data.
 */
internal fun toCancelAction(
    messageId: String,
    input: StaticContentFormat.CancelActionFormat,
): CancelActionPayload =
    CancelActionPayload(
        messageId = messageId,
        inReplyToMessageId = input.inReplyToMessageId,
        sequenceId = input.sequenceId,
        timestamp = input.timestamp,
    )
