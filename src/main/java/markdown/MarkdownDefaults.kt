package markdown

import androidx.compose.runtime.Composable
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.compose.components.markdownComponents
import com.mikepenz.markdown.model.MarkdownAnnotator

/**
 * The chat's markdown defaults that MarkdownRoot names: its annotator (InternalAnnotator) and its
 * components (tables through InternalMarkdownComposables; the theater chat draws no images).
 */
@Composable
internal fun defaultMarkdownAnnotator(): MarkdownAnnotator = InternalAnnotator.internalMarkdownAnnotator()

internal fun defaultMarkdownComponents(): MarkdownComponents =
    markdownComponents(table = InternalMarkdownComposables.componentsSlot)

internal fun theaterMarkdownComponents(): MarkdownComponents =
    markdownComponents(
        table = InternalMarkdownComposables.componentsSlot,
        image = InternalMarkdownComposables.emptySlot,
    )

/**
 * Chat messages break lines with a plain newline, which markdown would join into one paragraph:
 * each single newline becomes a hard line break (two trailing spaces); blank lines stay paragraph
 * breaks.
 */
internal fun preprocessMarkdown(content: String): String =
    content.replace(Regex("(?<!\n)\n(?!\n)"), "  \n")
