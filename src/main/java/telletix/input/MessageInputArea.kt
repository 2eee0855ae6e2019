/*
 * Stacks the picked attachments above the text field of the chat input bar. All state is hoisted:
 * the text and attachments come from the caller, and every edit or removal goes back through the
 * callbacks.
 */
package telletix.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.chat.bubble.Attachment
import ui.R

/**
 * The input bar's message field: the attachments picked for the message ([InputFieldAttachments],
 * removed by index through [onIndexRemoved]) over the text field that holds [text].
 */
@Composable
internal fun MessageInputArea(
    modifier: Modifier,
    enabled: Boolean,
    text: String,
    attachments: List<Attachment?>,
    onValueChange: (String) -> Unit,
    onIndexRemoved: (Int) -> Unit,
) {
    // The caller's modifier sizes the column, and the field fills that width.
    Column(modifier = modifier) {
        // With no attachments the row is left out, so it takes no space.
        if (attachments.isNotEmpty()) {
            InputFieldAttachments(attachments = attachments, onIndexRemoved = onIndexRemoved)
        }
        // Grows to four lines and then scrolls inside; the test tag is set through semantics for
        // UI tests.
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth().semantics { testTag = "MESSAGE_INPUT_FIELD" },
            placeholder = { Text(stringResource(R.string.message_input_placeholder)) },
            textStyle = MaterialTheme.typography.bodyLarge,
            maxLines = 4,
        )
    }
}
