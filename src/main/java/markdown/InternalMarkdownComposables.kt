package markdown

import androidx.compose.runtime.Composable
import markdown.table.MarkdownTable
import pn.d_2

/**
 * Maps a markdown node to its composable, with one slot for tables and one that draws nothing.
 */
object InternalMarkdownComposables {
    val componentsSlot: @Composable (d_2) -> Unit = {
        MarkdownTable(
            it,
        )
    }

    val emptySlot: @Composable (d_2) -> Unit = { }
}
