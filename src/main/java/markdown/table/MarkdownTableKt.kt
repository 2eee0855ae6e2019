/*
 * Renders a GFM table node from the markdown component model as Compose rows. MarkdownTable walks
 * the node's children in order and hands HEADER and ROW nodes to TableRow, skipping any other
 * child type. TableRow lays out each cell with equal weight so columns line up across rows. It
 * passes the whole source content together with the cell node to MarkdownText.
 */
package markdown.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.mikepenz.markdown.compose.elements.MarkdownText
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes
import smi.ui.theme.SmiDimens

@Composable
fun MarkdownTable(model: MarkdownComponentModel) {
    for (row in model.node.children) { // Iterate over all markdown table model rows
        when (row.type) {
            // Only the header call sets isHeader, so every ROW node gets plain body styling.
            GFMElementTypes.HEADER -> TableRow(model.content, row, true)
            GFMElementTypes.ROW -> TableRow(model.content, row)
        }
    }
}

@Composable
private fun TableRow(
    text: String,
    row: ASTNode,
    isHeader: Boolean = false
) {
    val headerTextStyle = if (isHeader) {
        LocalTextStyle.current.copy(fontWeight = FontWeight.Bold) // Header rows use bold text
    } else {
        LocalTextStyle.current
    }
    // Body rows get a divider above, the header row gets one below
    if (!isHeader) {
        Divider()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SmiDimens.Padding.xSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (cell in row.children) { // Iterate over all markdown row model cells
            // Only CELL tokens become cells; other child tokens of the row are skipped.
            if (cell.type == GFMTokenTypes.CELL) {
                MarkdownText(
                    content = text,
                    node = cell,
                    style = headerTextStyle.copy(textAlign = TextAlign.Start),
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
    if (isHeader) {
        Divider()
    }
}
