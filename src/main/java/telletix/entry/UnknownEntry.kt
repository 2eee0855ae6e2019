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
import theme.smiIcons
import theme.smiTheme
import util.iconTint

/**
 * Fallback bubble for an entry the feed cannot render. It shows one localized message with an
 * alert icon.
 */
@Composable
fun UnknownEntry(isHighlighted: Boolean) {
    // Resolved once, so the icon's content description and the visible text are always the same
    // string.
    val errorMessage = stringResource(R.string.unknown_entry_message)
    // Every unknown entry passes the same constant tailReferenceId.
    MessageBubble(
        isBackgroundAlerted = isHighlighted,
        tailReferenceId = "UNKNOWN_ENTRY",
        header = {
            Box(
                modifier =
                    Modifier
                        .background(MaterialTheme.smiTheme.colors.alertBackground)
                        .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    MaterialTheme.smiIcons.unknownEntry,
                    contentDescription = errorMessage,
                    modifier = Modifier.padding(SmiDimensSmall.compactMedium),
                    tint =
                        iconTint(
                            MaterialTheme.smiTheme.contentColors.alertIcon,
                            MaterialTheme.smiIcons.unknownEntry,
                        ),
                )
            }
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SmiDimensSmall.small, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Text colour follows isHighlighted, the same flag that sets isBackgroundAlerted
                // on the bubble.
                val contentColor =
                    when (isHighlighted) {
                        true -> MaterialTheme.smiTheme.colors.highlightedText
                        false -> MaterialTheme.smiTheme.colors.text
                    }
                Text(
                    text = errorMessage,
                    color = contentColor,
                )
            }
        },
    )
}
