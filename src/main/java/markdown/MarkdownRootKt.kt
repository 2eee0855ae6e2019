/*
 * Picks markdown colors, text styles and components according to whether the theater chat is on,
 * then parses the text as GitHub-flavoured markdown and draws it. MarkdownRoot builds colors and
 * typography through the two helper factories and passes them to DefaultMarkdownRoot.
 * DefaultMarkdownRoot preprocesses the text, parses it into a state and hands it to the library's
 * Markdown composable. That composable calls MarkdownRenderer on success and falls back to plain
 * text on a parse error.
 */
package markdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.compose.MarkdownElement
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.State
import com.mikepenz.markdown.model.markdownDimens
import com.mikepenz.markdown.model.rememberMarkdownState
import image.MarkdownImageTransformer
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Renders [content] as markdown, styled either for the theater chat or for the regular chat.
 */
@Composable
internal fun MarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    isTheaterChatEnabled: Boolean,
) {
    // Both branches color links in the primary color. The theater branch also uses primary for
    // code, thins strikethrough to 10% alpha of the current text color and swaps in its own
    // components.
    when (isTheaterChatEnabled) {
        true -> DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = defaultMarkdownColors(
                strikeLine = LocalTextStyle.current.color.copy(alpha = 0.1f),
            ),
            typography = defaultMarkdownTypography(
                h1 = MaterialTheme.colorScheme.primary,
                paragraph = MaterialTheme.colorScheme.primary,
            ),
            components = theaterMarkdownComponents(),
        )
        // The regular branch keeps the default components, code in onSurface, a transparent code
        // background and outlineVariant for strikethrough.
        false -> DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = defaultMarkdownColors(
                strikeLine = MaterialTheme.colorScheme.outlineVariant,
                codeText = MaterialTheme.colorScheme.onSurfaceVariant,
                codeBackground = Color.Transparent,
            ),
            typography = defaultMarkdownTypography(
                h1 = MaterialTheme.colorScheme.primary,
                paragraph = MaterialTheme.colorScheme.onSurface,
            ),
        )
    }
}

/**
 * Parses [content] with the GitHub flavour and renders it; on a parse error the raw text is shown instead.
 */
@Composable
internal fun DefaultMarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    colors: MarkdownColors = defaultMarkdownColors(),
    typography: MarkdownTypography = defaultMarkdownTypography(),
    annotator: MarkdownAnnotator = defaultMarkdownAnnotator(),
    components: MarkdownComponents = defaultMarkdownComponents(),
) {
    // Only the preprocessed text is parsed. The error fallback below still shows the original
    // content.
    val markdownContent = preprocessMarkdown(content)
    // The same GFM flavour goes to both the state and the parser, so parsing and rendering agree
    // on the same syntax.
    val flavour = GFMFlavourDescriptor()
    val markdownState = rememberMarkdownState(
        markdownContent,
        flavour = flavour,
        parser = MarkdownParser(flavour),
        immediate = true,
    )
    // Setting tableMaxWidth to Int.MAX_VALUE dp leaves tables with effectively no width cap. The
    // success lambda receives the modifier chosen by Markdown, while the error fallback uses the
    // caller's modifier filled to full width.
    Markdown(
        markdownState = markdownState,
        colors = colors,
        typography = typography,
        modifier = modifier,
        dimens = markdownDimens(tableMaxWidth = Int.MAX_VALUE.dp),
        imageTransformer = MarkdownImageTransformer,
        annotator = annotator,
        components = components,
        success = { state, markdownComponents, successModifier ->
            MarkdownRenderer(successModifier, state, markdownComponents)
        },
        error = {
            Text(content, modifier.fillMaxWidth())
        },
    )
}

/**
 * Renders the top-level nodes of a parsed document in a column.
 */
@Composable
private fun MarkdownRenderer(
    modifier: Modifier,
    state: State.Success,
    components: MarkdownComponents,
) {
    // Nodes are stacked vertically in document order. A document with no children yields an empty
    // column.
    Column(modifier) {
        // Every child keeps the parsed source text and the resolved link table, since node content
        // is read back from state.content.
        state.node.children.forEach { node ->
            MarkdownElement(
                node,
                components,
                state.content,
                state.linksLookedUp,
            )
        }
    }
}

/**
 * Link text defaults to transparent here. In both MarkdownRoot branches, link color comes from the
 * textLink style in defaultMarkdownTypography instead.
 */
@Composable
internal fun defaultMarkdownColors(
    text: Color = LocalTextStyle.current.color,
    strikeLine: Color = Color.Transparent,
    linkText: Color = Color.Transparent,
    codeText: Color = LocalTextStyle.current.color,
    codeBackground: Color = Color.Transparent,
): MarkdownColors {
    // Arguments are passed by position, so their order must match markdownColor's parameter order.
    // Reordering the parameters above would silently swap colors.
    return markdownColor(
        text,
        strikeLine,
        linkText,
        codeText,
        codeBackground,
    )
}

/**
 * [h1] is the color of links, [paragraph] the color of code.
 */
@Composable
internal fun defaultMarkdownTypography(
    h1: Color = MaterialTheme.colorScheme.primary,
    paragraph: Color = LocalTextStyle.current.color,
): MarkdownTypography {
    // Links take the current text style with the h1 color, medium weight and an underline,
    // converted to a span style.
    val linkStyles = TextLinkStyles(
        style = LocalTextStyle.current.copy(
            color = h1,
            fontWeight = FontWeight.Medium,
            textDecoration = TextDecoration.Underline,
        ).toSpanStyle(),
    )
    // Headings map onto the Material headline and title scales from largest to smallest. Code and
    // inline code share one monospace bodyMedium style, and all body-like slots reuse the ambient
    // text style.
    return markdownTypography(
        h1 = MaterialTheme.typography.headlineLarge,
        h2 = MaterialTheme.typography.headlineMedium,
        h3 = MaterialTheme.typography.headlineSmall,
        h4 = MaterialTheme.typography.titleLarge,
        h5 = MaterialTheme.typography.titleMedium,
        h6 = MaterialTheme.typography.titleSmall,
        text = LocalTextStyle.current,
        code = MaterialTheme.typography.bodyMedium.copy(color = paragraph, fontFamily = FontFamily.Monospace),
        inlineCode = MaterialTheme.typography.bodyMedium.copy(color = paragraph, fontFamily = FontFamily.Monospace),
        paragraph = LocalTextStyle.current,
        ordered = LocalTextStyle.current,
        bullet = LocalTextStyle.current,
        list = LocalTextStyle.current,
        textLink = linkStyles,
        table = LocalTextStyle.current,
    )
}
