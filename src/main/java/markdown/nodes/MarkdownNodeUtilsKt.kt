/*
 * Helpers over the markdown syntax tree used during rendering. They search descendants, read node
 * text from the source, style inline code from the current theme colors, collect link text into a
 * map and rewrite some leaf types. Nodes hold offsets into the full source, so functions that read
 * text take that source as a parameter.
 */
package markdown.nodes

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import ast.LeafNode
import ast.Node
import ast.ParentNode
import ast.findChildOfType
import ast.getTextInNode
import compose.LocalMarkdownColors
import flavour.MarkdownTypes
import markdown.MarkdownElementType
import markdown.MarkdownElementTypes
import markdown.MarkdownTokenTypes
import model.MarkdownTypography

/**
 * Depth-first pre-order search that never tests the receiver itself; it returns the first match
 * found, or null.
 */
fun Node.findDescendantOfType(type: MarkdownElementType): Node? {
  for (child in children) {
    if (child.type == type) {
      return child
    }
    val foundInChildren = child.findDescendantOfType(type)
    if (foundInChildren != null) {
      return foundInChildren
    }
  }
  return null
}

val MarkdownTypography.codeSpanStyle: SpanStyle
  @Composable get() {
    val markdownColors = LocalMarkdownColors.current
    // Color.Unspecified means the theme sets no text color, so the typography's own code color is
    // kept and only the background is replaced.
    return if (markdownColors.text != Color.Unspecified) {
      code.copy(
        color = markdownColors.text,
        background = markdownColors.codeBackground,
      )
    } else {
      code.copy(background = markdownColors.codeBackground)
    }.toSpanStyle()
  }

fun Node.getNodeText(allFileText: CharSequence): String =
  TextConverter.convert(getTextInNode(allFileText).toString(), false, true)

/**
 * Drops the first and last elements and needs at least two, since a one-element list calls
 * subList(1, 0), which throws.
 */
fun <T> List<T>.withoutDelimiters(): List<T> = this.subList(1, this.size - 1)

// Stores the text of link-like nodes as keys, mapped to their target text; walks all descendants when requested.
internal fun collectTextInto(
  store: MutableMap<String, String?>,
  node: Node,
  content: String,
  isRecursiveCall: Boolean = true,
  stripOnlySafe: Boolean = false,
) {
  var urlNode: Node? = null
  var isAutolink = false

  // AUTOLINK and INLINE_LINK store the inner TEXT child as the value, while a code block stores
  // its own text as both key and value. With stripOnlySafe set, only autolinks are collected.
  if (node.type == MarkdownTokenTypes.AUTOLINK) {
    urlNode = node.findChildOfType(MarkdownTokenTypes.URL)
  } else if (!stripOnlySafe && node.type == MarkdownTokenTypes.INLINE_LINK) {
    urlNode = node.findChildOfType(MarkdownTokenTypes.LINK_DESTINATION)
    isAutolink = false
  } else if (!stripOnlySafe && node.type == MarkdownTokenTypes.CODE_BLOCK) {
    // Falls back to the node itself when no child has the code block's ordinal.
    urlNode = node.children.firstOrNull { it.type.ordinal == MarkdownTokenTypes.CODE_BLOCK.ordinal } ?: node
    isAutolink = true
  }

  if (urlNode != null) {
    val urlText = urlNode.getNodeText(content)
    val linkDestText = if (isAutolink) {
      urlText
    } else {
      val innerText = node.findChildOfType(MarkdownTokenTypes.TEXT)
      innerText?.getNodeText(content)
    }
    store[urlText] = linkDestText
  }

  // Child calls use the default flags, so each one recurses in turn and stripOnlySafe is not
  // passed down.
  if (isRecursiveCall) {
    node.children.forEach { childNode ->
      collectTextInto(store, childNode, content)
    }
  }
}

/**
 * Returns a new tree in which image and code block leaves become targetType leaves with the same
 * offsets, so the text they cover is unchanged. Parents are rebuilt around their mapped children,
 * and all other nodes are reused.
 */
fun List<Node>.withTargetType(targetType: MarkdownElementType = MarkdownElementTypes.PARAGRAPH): List<Node> =
  map {
    when (it) {
      is LeafNode ->
        if (it.type == MarkdownTypes.IMAGE || it.type == MarkdownTokenTypes.CODE_BLOCK) {
          LeafNode(targetType, it.startOffset, it.endOffset)
        } else {
          it
        }
      is ParentNode -> ParentNode(it.type, it.children.withTargetType(targetType))
      else -> it
    }
  }
