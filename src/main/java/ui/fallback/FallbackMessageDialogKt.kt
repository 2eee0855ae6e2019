/*
 * Draws a full-width bar with a centered message and a leave button. When text is null, it draws
 * nothing and calls onDismiss instead. The message goes to the current LocalTextRenderer's Render
 * together with a lambda that draws the title. That lambda renders the text as markdown with
 * DefaultMarkdownRoot, using the FallbackMessageDefaults text style with the content color and
 * centered alignment. The leave button and the null-text path call the same onDismiss.
 */
package ui.fallback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources2.StringIds
import app.chat.alert.ActionButton
import app.chat.alert.LocalTextRenderer
import smi.ui.theme.SmiDimens
import markdown.DefaultMarkdownRoot

@Composable
internal fun FallbackMessageDialog(
    modifier: Modifier = Modifier,
    text: String?,
    onDismiss: () -> Unit,
    colors: FallbackMessageColors = FallbackMessageDefaults.colors(),
) {
    val textRenderer = LocalTextRenderer.current

    // Null text renders nothing and calls onDismiss once from an effect while text stays null.
    if (text == null) {
        // Keyed on Unit, so recompositions while text stays null do not start it again. If text
        // becomes non-null and later null again, the effect runs once more.
        LaunchedEffect(Unit) {
            onDismiss()
        }
        return
    }

    Row(
        modifier = modifier
            .background(colors.containerColor)
            .padding(SmiDimens.Padding.xxSmall)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives this box all the width the button leaves over, so the button keeps its
        // natural size at the end of the row.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f, fill = true),
            contentAlignment = Alignment.Center,
        ) {
            textRenderer.Render(text) {
                FallbackMessageTitle(colors, text)
            }
        }

        ActionButton(
            text = stringResource(id = StringIds.leaveButtonLabel),
            colors = colors.leaveButtonColors,
            textStyle = FallbackMessageDefaults.textStyle(),
            onClick = onDismiss,
        )
    }
}

@Composable
private fun FallbackMessageTitle(colors: FallbackMessageColors, text: String) {
    // Only color and alignment are overridden; all other attributes come from the default style.
    val textStyle = FallbackMessageDefaults.textStyle().copy(
        color = colors.contentColor,
        textAlign = TextAlign.Center,
    )

    // Text inside FallbackMessageBody that reads LocalTextStyle picks up the content color and
    // centered alignment.
    CompositionLocalProvider(LocalTextStyle provides textStyle) {
        FallbackMessageBody(text)
    }
}

@Composable
private fun FallbackMessageBody(text: String) {
    DefaultMarkdownRoot(content = text)
}
