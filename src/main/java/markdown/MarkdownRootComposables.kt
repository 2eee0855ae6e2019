/*
 * Exposes a root slot that forwards its three arguments to MarkdownContent, reordered with the
 * modifier first.
 */
package markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pn.e_2
import un.n0_2

object MarkdownRootComposables {
    val rootSlot: @Composable (n0_2.c_2, e_2, Modifier) -> Unit = { state, components, modifier -> MarkdownContent(modifier, state, components) }
}
