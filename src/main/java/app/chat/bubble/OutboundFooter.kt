/*
 * Renders the footer under an outbound chat message as one right-aligned row holding a status
 * icon, status text, a separator and the formatted timestamp. statusResources turns the entry
 * status into a label and icon pair, and for error statuses errorResources builds that pair from
 * the network error. The row uses the label both as visible text and in its accessibility
 * description. The status extension properties pick the color and weight, so entries with status
 * Error show in the theme error color and bold. When the status is hidden, only the timestamp is
 * drawn and announced.
 */
package app.chat.bubble

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.chat.R
import app.chat.feed.ChatTimeFormatter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Schedule
import app.filehelpers.showIfEnabled
import smi.ui.theme.SmiDimens
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration

/*
 * Layout for the outbound conversation entries, below the content.
 * It shows the message status and timestamp in the UI. The status includes sending message, sent message,
 * delivered message and seen message.
 */
@Composable
internal fun OutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long,
    error: NetworkError?,
    attachmentConfiguration: AttachmentConfiguration,
    type: AttachmentType?,
    isStatusVisible: Boolean = true,
) {
    // The resources are resolved even when the status is hidden, because the label is also used by
    // the semantics block below.
    val resources = statusResources(
        status,
        error,
        attachmentConfiguration,
        type,
    )
    val formattedTime = ChatTimeFormatter.formatTime(timestamp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .showIfEnabled(isStatusVisible) { Modifier.height(IntrinsicSize.Max) }
            .semantics {
                // With the status visible, the description joins the label and the time, for
                // example a sent entry reads as the sent label, then " - ", then the time;
                // otherwise only the time is announced.
                contentDescription = if (isStatusVisible) "${resources.first} - $formattedTime" else formattedTime
                role = Role.Button
            },
        horizontalArrangement = Arrangement.spacedBy(SmiDimens.Padding.xSmall, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The status group is skipped as a whole, so a hidden status leaves the row with only the
        // timestamp text.
        if (isStatusVisible) {
            // Status icon
            FooterIcon(resources, status)

            // Status text
            FooterText(
                modifier = Modifier.weight(1f, fill = false),
                text = resources.first,
                status = status,
            )

            // Separator between status and timestamp
            FooterText(
                text = stringResource(R.string.footer_separator),
                status = status,
            )
        }

        // Timestamp text
        FooterText(
            text = formattedTime,
            status = status,
        )
    }
}

@Composable
private fun FooterIcon(
    resources: Pair<String, ImageVector>,
    status: ConversationEntryStatus,
) {
    // Only Error counts here, so a PreconditionFailedError entry gets the error label and icon
    // from statusResources but is drawn without the circular background and with the normal tint.
    val isError = status == ConversationEntryStatus.Error
    val modifier = if (isError) {
        Modifier.background(status.color, CircleShape)
    } else {
        Modifier
    }
    // The onError tint pairs with the error-colored circle from status.color behind the icon,
    // while other statuses draw the glyph in onSurfaceVariant on no background.
    val tint = if (isError) {
        MaterialTheme.colorScheme.onError
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    // The icon has no content description of its own because the row's semantics already announce
    // the label; the label is reused as the test tag to find the icon in UI tests.
    Icon(
        imageVector = resources.second,
        contentDescription = null,
        modifier = modifier.semantics { testTag = resources.first },
        tint = tint,
    )
}

@Composable
private fun FooterText(
    modifier: Modifier = Modifier,
    text: String,
    status: ConversationEntryStatus,
) {
    // Each footer text takes its color and style from the status, so the separator and timestamp
    // match the status label in error color and bold weight.
    Text(
        text = text,
        modifier = modifier,
        color = status.color,
        textAlign = TextAlign.Center,
        style = status.style,
    )
}

/*
 * The color for the status text based on the conversation entry status.
 * Errors are shown in the theme's error color, other statuses use the secondary color.
 */
private val ConversationEntryStatus.color: Color
    /**
     * Only Error maps to the error color; PreconditionFailedError falls into the else branch.
     */
    @Composable get() = when (this) {
        ConversationEntryStatus.Error -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }

/*
 * The style for the status text based on the conversation entry status.
 * Errors are shown in bold while other statuses use the default body small style.
 */
private val ConversationEntryStatus.style: TextStyle
    /**
     * Only the weight changes, so all statuses share bodySmall's size and line height.
     */
    @Composable get() = MaterialTheme.typography.bodySmall.copy(
        fontWeight =
            when (this) {
                ConversationEntryStatus.Error -> FontWeight.Bold
                else -> FontWeight.Normal
            },
    )

/*
 * Calculates the resources for the status text and icon based on the conversation entry status.
 */
@Composable
private fun statusResources(
    status: ConversationEntryStatus,
    error: NetworkError?,
    attachmentConfiguration: AttachmentConfiguration,
    type: AttachmentType?,
): Pair<String, ImageVector> {
    // The when is exhaustive over the statuses listed, so a status not matched here will not
    // compile until a branch is added.
    return when (status) {
        // Both error statuses share errorResources, which picks the message from the NetworkError
        // rather than from the status.
        ConversationEntryStatus.Error,
        ConversationEntryStatus.PreconditionFailedError,
        -> errorResources(error, attachmentConfiguration, type)

        ConversationEntryStatus.Sending -> Pair(stringResource(R.string.status_sending), Icons.Filled.Schedule)

        ConversationEntryStatus.Sent -> Pair(stringResource(R.string.status_sent), Icons.Filled.Done)

        // Sent and Delivered share the single check icon and differ only in their label; Read uses
        // the double check.
        ConversationEntryStatus.Delivered -> Pair(stringResource(R.string.status_delivered), Icons.Filled.Done)

        ConversationEntryStatus.Read -> Pair(stringResource(R.string.status_read), Icons.Filled.DoneAll)
    }
}

/*
 * Calculates the resources for the error status text and icon based on the network error.
 */
@Composable
private fun errorResources(
    error: NetworkError?,
    attachmentConfiguration: AttachmentConfiguration,
    type: AttachmentType?,
): Pair<String, ImageVector> =
    Pair(
        when (error) {
            is NetworkError.FileSizeLimitError -> {
                // The limit and the unit string are joined with no space between them, for example
                // a limit of 10 becomes "10" followed directly by the unit text, before being
                // formatted into the message.
                stringResource(
                    R.string.error_file_size_limit,
                    "${error.fileSizeLimit}${stringResource(R.string.file_size_unit)}",
                )
            }

            is NetworkError.PreconditionFailedError -> {
                stringResource(R.string.error_precondition_failed)
            }

            is NetworkError.UnsupportedFileTypeError -> {
                // The allowed list is chosen by the attachment type, and a null or unmatched type
                // gives null, which leads to the generic unsupported-type message.
                val allowedTypes =
                    when (type) {
                        AttachmentType.Image -> attachmentConfiguration.allowedFileTypes.image
                        AttachmentType.Video -> attachmentConfiguration.allowedFileTypes.video
                        AttachmentType.Audio -> attachmentConfiguration.allowedFileTypes.audio
                        AttachmentType.Text -> attachmentConfiguration.allowedFileTypes.text
                        AttachmentType.Other -> attachmentConfiguration.allowedFileTypes.other
                        else -> null
                    }

                // At most three allowed types are shown, for example image types jpg, png, gif and
                // bmp produce "jpg, png, gif". An empty list is turned into null by takeIf, so it
                // also falls back to the message without a list.
                allowedTypes?.takeIf { it.isNotEmpty() }?.take(3)?.joinToString(", ")?.let { allowedTypesString ->
                    stringResource(
                        R.string.error_unsupported_file_type_allowed,
                        allowedTypesString,
                    )
                } ?: stringResource(R.string.error_unsupported_file_type)
            }

            is NetworkError.ExpectationFailedError -> {
                stringResource(R.string.error_expectation_failed)
            }

            else -> {
                // A null error, or any error type not matched above, gets the generic error
                // message, and every branch shares the same error icon.
                stringResource(R.string.error_generic)
            }
        },
        Icons.Filled.Error,
    )
