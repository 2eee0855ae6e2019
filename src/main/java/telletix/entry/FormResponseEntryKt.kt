/*
 * Renders a chat entry holding a form response as an outbound message bubble with no tail. The
 * entry's text is the bubble body, and a status icon sits in the bubble header. formResponseEntry
 * extracts the text. formResponseContent and formResponseBox place the icon slot in the header.
 * resultIcon chooses a spinner, a check mark or an error icon from the entry's message content and
 * status.
 */
package telletix.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.filehelpers.getText
import app.filehelpers.messageContent
import smi.ui.theme.SmiDimens

@androidx.compose.runtime.Composable
public fun formResponseEntry(entryId: kotlin.String, entry: com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry): kotlin.Unit {
    // If getText() or its message is null, nothing is drawn at all, not even an empty bubble.
    var text = entry.getText()?.message
    if (text != null) {
        // The trailing lambda becomes the header content, so resultIcon is composed inside the
        // header box rather than beside the text.
        formResponseContent(entryId, text) {
            resultIcon(entry)
        }
    }
}
@androidx.compose.runtime.Composable
private fun formResponseContent(entryId: kotlin.String, text: kotlin.String, content: @androidx.compose.runtime.Composable () -> kotlin.Unit) {
    app.chat.bubble.MessageBubble(isOutbound = true, entryId = entryId, header = {
formResponseBox(content)
},
hasTail = false) {
formResponseText(text)
}
}
@androidx.compose.runtime.Composable
private fun formResponseBox(content: @androidx.compose.runtime.Composable () -> kotlin.Unit) {
    // fillMaxHeight with center alignment keeps the icon vertically centered in whatever height
    // the header is given.
    Box(
        Modifier.fillMaxHeight().padding(SmiDimens.Padding.smallMedium), Alignment.Center) {
content()
}
}
@androidx.compose.runtime.Composable
private fun formResponseText(text: kotlin.String) {
    var titleMedium = MaterialTheme.typography.titleMedium
    Text(text, color = MaterialTheme.colorScheme.onPrimary, style = titleMedium)
}
@androidx.compose.runtime.Composable
private fun formLoading() {
    // The track uses the indicator color at 30% alpha, so the moving arc shows against a faint
    // ring of the same hue.
    CircularProgressIndicator(Modifier.size(SmiDimens.Spacing.large), MaterialTheme.colorScheme.onPrimary, trackColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.3f))
}
@androidx.compose.runtime.Composable
private fun formSuccess() {
    formResponseIcon(Icons.Filled.CheckCircle)
}
@androidx.compose.runtime.Composable
private fun formError() {
    formResponseIcon(Icons.Filled.Error, MaterialTheme.colorScheme.error)
}
@androidx.compose.runtime.Composable
private fun formResponseIcon(icon: ImageVector, tint: Color = MaterialTheme.colorScheme.onPrimary) {
    Icon(icon, null, Modifier.size(SmiDimens.Spacing.large), tint)
}
@androidx.compose.runtime.Composable
private fun resultIcon(entry: com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry) {
    var formResponseFormat = entry.messageContent
    // For the inputs format the icon depends only on entry status: Error gives the error icon, and
    // every other status gives the spinner.
    if (formResponseFormat is com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.InputsFormResponseFormat) {
        if (entry.status == com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus.Error) {
            formError()
        } else {
            formLoading()
        }
    } else {
        if (formResponseFormat is com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.ResultFormResponseFormat) {
            // For the result format the icon depends only on the result subtype: an error result
            // shows the error icon, and a records result shows the check mark.
            if (formResponseFormat.result is com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormErrorResult) {
                formError()
            } else {
                if (formResponseFormat.result is com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult.FormRecordsResult) {
                    formSuccess()
                } else {
                    // Any other result subtype throws NoWhenBranchMatchedException during
                    // composition.
                    throw kotlin.NoWhenBranchMatchedException()
                }
            }
        } else {
            // Message content that is neither the inputs nor the result format, including null,
            // falls back to the error icon.
            formError()
        }
    }
    return
}
