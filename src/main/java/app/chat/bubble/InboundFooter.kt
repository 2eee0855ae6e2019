package app.chat.bubble

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.chat.feed.ChatTimeFormatter
import app.chat.R
import app.filehelpers.showIfEnabled
import app.ui.shimmer.ShimmerAnimations
import smi.ui.theme.SmiDimens

/**
 * Reusable footer row component for chat bubbles.
 *
 * Displays content in a horizontal row with spacing between items.
 *
 * @param modifier Modifier to be applied to the row
 * @param text Optional text to be read by a11y service
 * @param content The composable content to display in the row
 */
@Composable
private fun FooterRow(modifier: Modifier = Modifier, text: String? = null, content: @Composable RowScope.() -> Unit) {
    // mergeDescendants makes the row a single accessibility node. contentDescription is set only
    // when text is non-null.
    return androidx.compose.foundation.layout.Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true, properties = { text?.let { this.contentDescription = it } }),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(SmiDimens.Padding.xSmall, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Reusable footer text component for chat bubbles.
 *
 * Displays bodySmall text with the specified color.
 *
 * @param text The text to display
 * @param color The color of the text
 */
@Composable
private fun FooterText(text: String, modifier: Modifier = Modifier, color: Color = MaterialTheme.colorScheme.onSurfaceVariant) {
    androidx.compose.material3.Text(text = text, modifier = modifier, color = color, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
}


/**
 * Footer displayed for inbound (agent) chat bubbles.
 *
 * Shows the name and the message timestamp, and animates in extra content when [showContent] is true.
 *
 * @param name The agent's name to display
 * @param timestamp The message timestamp
 * @param isAgentActive Whether the leading padding is applied to the row
 * @param showContent Controls the visibility of optional content text
 * @param textColor The color of the footer texts
 */
@Composable
fun InboundFooter(
    name: String,
    timestamp: Long,
    isAgentActive: Boolean = true,
    showContent: Boolean = false,
    textColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
) {

    // Formatted once so the spoken description and the visible timestamp always match.
    val formattedTime = ChatTimeFormatter.formatTime(timestamp)

    // Description read by accessibility services for the whole row
    val statusText = stringResource(R.string.footer_status)
    val nestedContent = if (showContent) "$name $formattedTime $statusText" else "$name $formattedTime"

    // The description includes the status string only while showContent shows it.
    FooterRow(
        modifier = Modifier.showIfEnabled(flag = isAgentActive) {
            // This leading inset is applied only when isAgentActive is true.
            Modifier.padding(start = SmiDimens.Spacing.large + SmiDimens.Padding.small)
        },
        text = nestedContent
    ) {
        // Name
        FooterText(name, color = textColor)

        // Separator
        FooterText(text = stringResource(R.string.footer_separator), color = textColor)

        // Timestamp
        FooterText(text = formattedTime, color = textColor)

        // Extra content, animated in when shown
        AnimatedVisibility(
            visible = showContent,
            enter = ShimmerAnimations.enterTransition(fromDurationFactor = 500, onDurationFactor = 1_000),
            exit = androidx.compose.animation.ExitTransition.None
        ) {
            // The nested row passes no text, so it sets no contentDescription of its own. Its
            // texts merge into the outer row's node.
            FooterRow {
                // The separator is repeated so the status keeps the same spacing as the name and
                // time. With an exit of ExitTransition.None, it disappears at once when hidden.
                FooterText(text = stringResource(R.string.footer_separator), color = textColor)
                FooterText(text = stringResource(R.string.footer_status), color = textColor)
            }
        }
    }
}
