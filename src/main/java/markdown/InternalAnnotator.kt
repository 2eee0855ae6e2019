package markdown

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import dn0.b_2
import dn0.e_2
import theme.Dimensions
import un.q_2
import un.s_2
import un.t_2
import vn.c_2
import zm0.a_2

object InternalAnnotator {
    // Returns the first descendant (depth-first) whose type matches `type`, or null.
    fun a_2.findFirstOfType(type: ym0.a_2): a_2? = searchDescendants(type)

    /**
     * This is a depth-first search in document order. A child's own subtree is searched before the
     * child's later siblings, and `continue` moves on only when that subtree has no match.
     */
    private fun a_2.searchDescendants(type: ym0.a_2): a_2? {
        for (child in d()) {
            if (child.type == type) return child
            return child.searchDescendants(type) ?: continue
        }
        return null
    }

    @Composable
    fun internalMarkdownAnnotator(): q_2 {
        val base = s_2.a(true)
        val annotatorLambda =
            remember {
                { builder: AnnotatedString.Builder, source: String, child: a_2 ->
                    when (child.type) {
                        // These node types append their source text unstyled and report the node
                        // as handled.
                        e_2.g, b_2.f, b_2.g -> {
                            builder.append(c_2.c(child, source))
                            true
                        }
                        ym0.c_2.v -> {
                            // The fixed line height keeps the image's placeholder line at a
                            // predictable height. Images without a link child add an empty styled
                            // paragraph.
                            builder.withStyle<Unit>(ParagraphStyle(lineHeight = TextUnit(Dimensions.Text.lineHeight, TextUnitType.Sp))) {
                                // Marks the image's link destination as inline content
                                child.findFirstOfType(ym0.c_2.p)?.let { link ->
                                    builder.appendInlineContent(
                                        "MARKDOWN_IMAGE_URL",
                                        c_2.c(link, source),
                                    )
                                }
                            }
                            true
                        }
                        else -> false
                    }
                }
            }
        // The lambda is remembered so that each recomposition passes the same instance.
        return t_2.a(base, annotatorLambda)
    }
}
