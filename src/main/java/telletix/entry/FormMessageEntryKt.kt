/*
 * Renders a form message as an inbound chat bubble with a document icon in the header and the form
 * title as body text. The selection flag picks both the header background and the icon tint, so
 * the two always change together.
 */
package telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.bubble.MessageBubble
import smi.ui.theme.SmiDimens
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description

@Composable
internal fun FormMessageEntry(
    entryId: String,
    title: String,
    isSelected: Boolean,
) {
    // Selected entries get primaryContainer and others get surfaceVariant; this colour fills only
    // the header Box, not the whole bubble.
    val bubbleBackgroundCol: Color = if (isSelected) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
    // The tint is the on-colour paired with the background chosen above, so the icon keeps
    // contrast in both states.
    val leadingIconCol: Color = if (isSelected) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }

    // isOutbound is fixed to false, so form entries always lay out as incoming messages.
    MessageBubble(
        isOutbound = false,
        entryId = entryId,
        header = {
            Box(
                modifier = Modifier
                    .background(bubbleBackgroundCol)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative and rely on the title text.
                Icon(
                    Icons.Filled.Description,
                    contentDescription = null,
                    modifier = Modifier.padding(SmiDimens.Padding.smallMedium),
                    tint = leadingIconCol,
                )
            }
        },
        content = {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    )
}
