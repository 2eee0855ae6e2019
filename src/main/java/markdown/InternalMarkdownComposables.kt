/*
 * Provides two composable slots for markdown components: one renders the model as a table, the
 * other renders nothing.
 */
package markdown

import androidx.compose.runtime.Composable
import markdown.table.MarkdownTable
import com.mikepenz.markdown.compose.components.MarkdownComponentModel

object InternalMarkdownComposables {
    val componentsSlot: @Composable (MarkdownComponentModel) -> Unit = {
        MarkdownTable(
            it,
        )
    }

    val emptySlot: @Composable (MarkdownComponentModel) -> Unit = { }
}
