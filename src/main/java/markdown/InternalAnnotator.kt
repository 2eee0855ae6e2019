/*
 * Builds a custom markdown annotator that takes over math nodes and image nodes and leaves every
 * other node type to the base configuration. Math tokens and blocks are copied verbatim as their
 * unescaped source text. Image nodes are wrapped in a fixed line-height paragraph, and the link
 * destination found by the depth-first search helper is emitted as inline content.
 */
package markdown

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.markdownAnnotator
import com.mikepenz.markdown.model.markdownAnnotatorConfig
import com.mikepenz.markdown.utils.getUnescapedTextInNode
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes
import smi.ui.theme.SmiDimens

object InternalAnnotator {
    // Returns the first descendant (depth-first) whose type matches `type`, or null.
    fun ASTNode.findFirstOfType(type: IElementType): ASTNode? = searchDescendants(type)

    private fun ASTNode.searchDescendants(type: IElementType): ASTNode? {
        for (child in children) {
            if (child.type == type) return child
            // A null result from this child's subtree moves on to the next sibling instead of
            // ending the search, so the first match in pre-order wins.
            return child.searchDescendants(type) ?: continue
        }
        return null
    }

    @Composable
    fun internalMarkdownAnnotator(): MarkdownAnnotator {
        // The base configuration is passed through unchanged to markdownAnnotator together with
        // the custom lambda below.
        val base = markdownAnnotatorConfig(true)
        // Created with no keys, so the same lambda instance survives recompositions.
        val annotatorLambda =
            remember {
                { builder: AnnotatedString.Builder, source: String, child: ASTNode ->
                    when (child.type) {
                        // Returning true reports the node as handled; the else branch returns
                        // false so the base handling applies.
                        GFMTokenTypes.DOLLAR, GFMElementTypes.INLINE_MATH, GFMElementTypes.BLOCK_MATH -> {
                            builder.append(child.getUnescapedTextInNode(source))
                            true
                        }
                        MarkdownElementTypes.IMAGE -> {
                            // The image URL becomes the alternate text of inline content with the
                            // fixed id, where the inline content renderer can read it.
                            builder.withStyle<Unit>(ParagraphStyle(lineHeight = TextUnit(SmiDimens.Text.lineHeight, TextUnitType.Sp))) {
                                // Marks the image's link destination as inline content
                                child.findFirstOfType(MarkdownElementTypes.LINK_DESTINATION)?.let { link ->
                                    builder.appendInlineContent(
                                        "MARKDOWN_IMAGE_URL",
                                        link.getUnescapedTextInNode(source),
                                    )
                                }
                            }
                            // True is returned even when no link destination exists, so such an
                            // image contributes no text at all.
                            true
                        }
                        else -> false
                    }
                }
            }
        return markdownAnnotator(base, annotatorLambda)
    }
}
