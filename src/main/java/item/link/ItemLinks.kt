/*
 * Builds menu link rows for lazy lists: addLinks adds one ItemLink per ItemLinkState, each a
 * full-width clickable row of an optional left icon, weighted text and an optional right icon,
 * with a plain divider composable to place between rows.
 */
package item.link

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.icons.drawIcon
import app.ui.theme.spacing

/** One row per link (its icon, text and right icon); a click hands the row's state to emitClick. */
fun LazyListScope.addLinks(links: List<ItemLinkState>, emitClick: (ItemLinkState) -> Unit) {
    // Each row's click lambda captures its own state, so emitClick receives the tapped link rather
    // than an index.
    items(links) { link -> ItemLink(link, onClick = { emitClick(link) }) }
}

@Composable
fun ItemLink(link: ItemLinkState, onClick: () -> Unit) {
    // The test tag falls back to item_link when extraId is empty, so rows without an id share that
    // one tag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(MaterialTheme.spacing.medium)
            .testTag(link.extraId.ifEmpty { "item_link" }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        link.icon?.let {
            drawIcon(
                modifier = Modifier.padding(end = MaterialTheme.spacing.medium).size(MaterialTheme.spacing.iconSize),
                icon = it,
            )
        }
        // Weight 1 lets the text take the space the icons leave, which pushes the right icon to
        // the row's end.
        Text(text = link.text.asString(), modifier = Modifier.weight(1f))
        link.rightIcon?.let { drawIcon(modifier = Modifier.size(MaterialTheme.spacing.iconSize), icon = it) }
    }
}

/** The divider between the rows of a list. */
@Composable
fun HorizontalDividerItemCompose() {
    HorizontalDivider()
}
