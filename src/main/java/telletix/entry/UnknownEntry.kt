/*
 * Renders a fallback inbound chat bubble for an entry that has no other presentation. The header
 * is a warning icon on the error-container colour. The body is a localized message. One string
 * resource supplies both the icon's content description and the visible text, and isHighlighted
 * changes only the text colour.
 */
package telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat.bubble.MessageBubble
import resources.R
import smi.ui.theme.SmiDimens.Padding as SmiDimensSmall
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import smi.ui.theme.SmiDimens

/**
 * Nothing about the original entry is passed in, so every unknown entry looks the same and is
 * always drawn as inbound.
 */
@Composable
fun UnknownEntry(isHighlighted: Boolean) {
    // The string is resolved once and reused, so the icon's accessibility label and the visible
    // text always match.
    val errorMessage = stringResource(R.string.unknown_entry_message)
    // Every unknown entry passes the same constant entry id.
    MessageBubble(
        isOutbound = false,
        entryId = "UNKNOWN_ENTRY",
        header = {
            Box(
                modifier =
                    Modifier
                        .background(MaterialTheme.colorScheme.errorContainer)
                        .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is tinted onErrorContainer so it contrasts with the errorContainer
                // background behind it.
                Icon(
                    Icons.Filled.Warning,
                    contentDescription = errorMessage,
                    modifier = Modifier.padding(SmiDimens.CompactPadding.compactMedium),
                    tint = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SmiDimensSmall.small, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Text colour follows isHighlighted.
                val contentColor =
                    when (isHighlighted) {
                        // For example, isHighlighted = true draws the message in the primary
                        // colour.
                        true -> MaterialTheme.colorScheme.primary
                        // Without highlighting, the text falls back to onSurfaceVariant.
                        false -> MaterialTheme.colorScheme.onSurfaceVariant
                    }
                // The Row holds this Text as its only child and centres it vertically.
                Text(
                    text = errorMessage,
                    color = contentColor,
                )
            }
        },
    )
}
