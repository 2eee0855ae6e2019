/*
 * Renders a message's option items as a wrapping row of outlined text buttons that is shown only
 * while no message is supplied. QuickRepliesEntry drops every non-title option and wraps the row
 * in AnimatedVisibility. QuickRepliesFlowRow lays the remaining items out, one QuickReplyButton
 * each, and routes each click back to the caller as the original item.
 */
package telletix.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.util.fastForEach
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import smi.ui.theme.SmiDimens.Border as SmiDimensBorder
import smi.ui.theme.SmiDimens.Corner as SmiDimensCorner
import smi.ui.theme.SmiDimens.Padding as SmiDimensSmall

/**
 * Visibility depends only on whether message is null: null keeps the buttons on screen, and any
 * non-null message hides them. If the input has no title options, the result is an empty row.
 */
@Composable
fun QuickRepliesEntry(
    optionItems: List<OptionItem>,
    message: Message?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // With EnterTransition.None the row appears at once, with no animation; only hiding is
    // animated, as a fade out.
    AnimatedVisibility(
        visible = message == null,
        enter = EnterTransition.None,
        exit = fadeOut(),
    ) {
        // Only title options are shown as quick reply buttons
        QuickRepliesFlowRow(optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(), onSelection)
    }
}

/**
 * The row fills the available width and adds small vertical padding. The same small gap separates
 * buttons both horizontally and between wrapped lines.
 */
@Composable
fun QuickRepliesFlowRow(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    FlowRow(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = SmiDimensSmall.small),
        horizontalArrangement = Arrangement.spacedBy(SmiDimensSmall.small, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(SmiDimensSmall.small, Alignment.Top),
    ) {
        // Buttons keep list order and wrap to a new line when the row's width runs out.
        optionItems.fastForEach { optionItem ->
            QuickReplyButton(optionItem.titleItem.title) {
                // The callback gets the whole TitleOptionItem rather than only its title text, so
                // the caller keeps access to the rest of the item.
                onSelection(optionItem)
            }
        }
    }
}

@Composable
private fun QuickReplyButton(
    title: String,
    onClick: () -> Unit,
) {
    // The positional textButtonColors arguments, in order, are container, content, disabled
    // container and disabled content colours. An enabled button therefore shows primary text on a
    // surface background, inside a hairline primary border.
    TextButton(
        onClick = onClick,
        shape = RoundedCornerShape(SmiDimensCorner.button),
        colors =
            ButtonDefaults.textButtonColors(
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.primary,
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.onSurfaceVariant,
            ),
        border = BorderStroke(SmiDimensBorder.hairline, MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(SmiDimensSmall.smallMedium),
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
