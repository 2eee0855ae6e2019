package app.chat.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Renders a piece of message text; [content] is the screen's own rendering of [text]. A host may
 * provide another renderer through [LocalTextRenderer].
 */
interface TextRenderer {
    @Composable
    fun Render(text: String, content: @Composable () -> Unit)
}

/** The default renderer shows the screen's own content for the text. */
private object ContentTextRenderer : TextRenderer {
    @Composable
    override fun Render(text: String, content: @Composable () -> Unit) {
        content()
    }
}

val LocalTextRenderer = staticCompositionLocalOf<TextRenderer> { ContentTextRenderer }
