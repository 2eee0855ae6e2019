package telletix.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.filehelpers.tintColorOf
import app.resources2.StyleIds
import smi.ui.theme.ChatDimens
import smi.ui.theme.chatColors
import smi.ui.theme.chatIcons

/**
 * Composable lambdas used by the pre-chat entry.
 */
public object DorveNoSingletons {

    /**
     * Gets a lambda showing an icon at the start of a full-width row.
     */
    public val rowLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(start = ChatDimens.Padding.small),
            contentAlignment = Alignment.CenterStart
        ) {
            // The icon has no content description, so accessibility services skip it. Its tint is
            // looked up from the same pre-chat painter, which keeps the color matched to the icon
            // that is drawn.
            Icon(
                painter = MaterialTheme.chatIcons.dorveNo,
                contentDescription = null,
                tint = MaterialTheme.chatColors.icon.tint.tintColorOf(MaterialTheme.chatIcons.dorveNo)
            )
        }
    }

    /**
     * Gets a label from the localized string resources to indicate a pre-chat message has been sent.
     */
    public val labelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.dorveNoMessageSent),
            modifier = Modifier.widthIn(max = ChatDimens.Size.labelMaxWidth),
            color = MaterialTheme.chatColors.text.outbound,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * Shows the pre-chat entry spacer.
     */
    private val spacerLambda: @Composable () -> Unit = {
        DorveNoEntrySpacer()
    }
}
