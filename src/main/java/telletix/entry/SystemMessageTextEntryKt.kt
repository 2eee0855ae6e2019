/*
 * Shows a system notice as centered markdown text, with an optional second line and then optional
 * content from the caller. The outer Column spans the full width and aligns its children to the
 * start. The inner padded Column centers the text lines. The trailing content therefore sits below
 * the padding and outside that centering.
 */
package telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import markdown.MarkdownRoot
import smi.ui.theme.SmiDimens

/**
 * content defaults to an empty lambda, and passing null also draws nothing. The default padding
 * reuses systemMessageVertical, the same gap that separates the text lines.
 */
@Composable
internal fun SystemMessageTextEntry(
    text: String,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    paddingValues: PaddingValues = PaddingValues(
        vertical = SmiDimens.Spacing.systemMessageVertical,
        horizontal = SmiDimens.Spacing.systemMessageHorizontal,
    ),
    content: (@Composable () -> Unit)? = {},
) {

    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        // spacedBy adds systemMessageVertical between the two lines only when secondaryText is
        // present.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(
                SmiDimens.Spacing.systemMessageVertical,
                Alignment.CenterVertically,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SystemText(text = text)
            // A null secondaryText emits nothing, so no extra gap appears.
            secondaryText?.let { SystemText(text = it) }
        }
        content?.invoke()
    }
}

/**
 * Each line uses bodySmall in onSurfaceVariant at full opacity, centered.
 */
@Composable
private fun SystemText(text: String) {
    // The markdown content picks up its style from LocalTextStyle.
    val textStyle = MaterialTheme.typography.bodySmall.copy(
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 1.0f),
        textAlign = TextAlign.Center,
    )
    CompositionLocalProvider(LocalTextStyle provides textStyle) {
        MarkdownRoot(content = text, isTheaterChatEnabled = false)
    }
}
