/*
 * Turns a routing result into a divider entry, and draws nothing when the text is null.
 * SubmissionError, RoutingError and Cancelled all show the message through SystemMessageTextEntry.
 * None and Unknown show either a plain transfer notice or a two-part system message.
 */
package telletix.entry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.chat.bubble.PageBreak
import app.chat.model.TextValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

@Composable
fun SystemMessageRoutingResultEntry(
    text: TextValue?,
    failureType: RoutingFailureType
) {
    text?.let {
        when (failureType) {
            RoutingFailureType.SubmissionError,
            RoutingFailureType.RoutingError,
            RoutingFailureType.Cancelled,
            -> {
                SystemMessageTextEntry(text = text.message)
            }
            RoutingFailureType.None,
            RoutingFailureType.Unknown,
            -> {
                // A null additionalInfo selects the local TransferRequestedEntry, which shows only
                // the message. Otherwise the extra info is passed as secondaryText.
                if (text.additionalInfo == null) {
                    TransferRequestedEntry(text.message)
                } else {
                    SystemMessageTextEntry(
                        text = text.message,
                        secondaryText = text.additionalInfo
                    )
                }
            }
        }

    }
}

@Composable
private fun TransferRequestedEntry(
    message: String
) {
    // Uses the same style as the participant text, bodyMedium in opaque onSurfaceVariant, set
    // directly on the Text.
    PageBreak {
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 1f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
