/*
 * Renders an inbound chat bubble holding a list picker: a heading followed by one button per title
 * option. ListPickerEntry narrows the raw option items and message to the types the picker handles
 * and hands them to ListPickerColumn. ListPickerColumn reads the chosen option id from the
 * response and draws a divider and a button for each option. While no choices response exists the
 * buttons are enabled and report taps through onSelection; once one exists they are disabled and
 * the chosen option is highlighted. ListItemText draws the shared full-width, padded text cell for
 * both the heading and the options.
 */
package telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.chat.bubble.MessageBubble
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import smi.ui.theme.SmiDimens

@Composable
internal fun ListPickerEntry(
    entryId: String,
    title: String,
    optionItems: List<OptionItem>,
    message: Message?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    MessageBubble(
        isOutbound = false,
        entryId = entryId,
        padding = PaddingValues(SmiDimens.Padding.small),
    ) {
        ListPickerColumn(
            text = title,
            optionItems = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
            message = message as? Message.ChoicesResponseMessage,
            onSelection = onSelection,
        )
    }
}

@Composable
private fun ListPickerColumn(
    text: String,
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    message: Message.ChoicesResponseMessage?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // Only the first selected option counts: with selections [b, c], only b is highlighted.
    // Content of another format, or an empty selection list, gives null.
    val optionId = (message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions
        ?.firstOrNull()
        ?.optionId

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        ListItemText(
            text = text,
            color = MaterialTheme.colorScheme.surfaceVariant,
            modifier = Modifier.semantics(mergeDescendants = true) { heading() },
            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        optionItems.forEach { item ->
            val isSelected: Boolean = optionId == item.optionId
            val containerColor = if (isSelected) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.surface
            }
            val contentColor = if (isSelected) {
                MaterialTheme.colorScheme.onPrimaryContainer
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
            // Enabled buttons all share surface and primary, so isSelected changes only the
            // disabled colors. Those show once a response exists: the selected option gets
            // primaryContainer and onPrimaryContainer, the others get surface and
            // onSurfaceVariant.
            val buttonColors = ButtonDefaults.textButtonColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.primary,
                disabledContainerColor = containerColor,
                disabledContentColor = contentColor,
            )

            HorizontalDivider(
                thickness = SmiDimens.Border.hairline,
                color = MaterialTheme.colorScheme.outlineVariant,
            )
            // Options can only be picked while no response has been sent yet
            TextButton(
                onClick = { onSelection(item) },
                enabled = message == null,
                shape = RoundedCornerShape(SmiDimens.Padding.small),
                colors = buttonColors,
                contentPadding = PaddingValues(SmiDimens.Padding.small),
            ) {
                // The cell background is containerColor, so a selected option fills its whole cell
                // with primaryContainer.
                ListItemText(
                    text = item.titleItem.title,
                    color = containerColor,
                )
            }
        }
    }
}

@Composable
private fun ListItemText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    textColor: Color = LocalTextStyle.current.color,
) {
    // The background is set before padding, so the padded area is filled as well.
    // minimumInteractiveComponentSize keeps each cell at least the Material minimum touch size.
    Text(
        text = text,
        modifier = modifier
            .background(color)
            .fillMaxWidth()
            .minimumInteractiveComponentSize()
            .padding(SmiDimens.Padding.smallMedium),
        color = textColor,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyLarge,
    )
}
