/*
 * Renders a timestamp divider inside PageBreak, with optional custom content placed before the
 * time text. The CompositionLocalProvider sets LocalTextStyle to bodyMedium in opaque
 * onSurfaceVariant, so any Text in the content lambda inherits that style without setting its own.
 */
package telletix.entry

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import app.chat.bubble.PageBreak
import app.chat.feed.ChatTimeFormatter
import app.chat.R

@Composable
fun DateBreakEntry(
    timestamp: Long,
    showDate: Boolean = true,
    labelResId: Int? = null,
    content: @Composable (() -> Unit)? = null,
) {
    PageBreak {
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 1f)
            )
        ) {
            if (content != null) {
                content()
                // The default label follows custom content only when no label resource is given
                if (labelResId == null) {
                    Text(text = stringResource(id = R.string.time_divider_label))
                }
            }
            // When showDate is true, the full timestamp format is used; when it is false, only the
            // time is shown. ParticipantChangedEntry passes false.
            val time = if (showDate) {
                ChatTimeFormatter.formatTimestamp(timestamp)
            } else {
                ChatTimeFormatter.formatTime(timestamp)
            }
            Text(
                text = labelResId?.let {
                    stringResource(id = it, time)
                }
                    ?: time
            )
        }
    }
}
