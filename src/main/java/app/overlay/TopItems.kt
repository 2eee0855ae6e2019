/*
 * Lists items in a single bordered, padded column, with a divider between neighbouring rows. Each
 * row is drawn by the catalog's row composable and reports taps through onItemSelected.
 */
package app.overlay

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.dimensions
import catalog.item.BaseItem
import catalog.item.ItemRow as itemRow

@Composable
fun TopItems(
    modifier: Modifier = Modifier,
    topItems: List<BaseItem>,
    onItemSelected: (BaseItem) -> Unit,
) {
    // Padding comes before the border in the modifier chain, so the rounded outline is drawn
    // inside the padded area.
    LazyColumn (
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.dimensions.contentPadding,
                top = MaterialTheme.dimensions.topPadding,
                end = MaterialTheme.dimensions.contentPadding,
                bottom = MaterialTheme.dimensions.contentPadding
            )
            .border(
                1.dp,
                MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                RoundedCornerShape(MaterialTheme.dimensions.innerSpacing)
            )
    ) {
        // Item ids act as stable keys, so they must be unique within topItems; LazyColumn rejects
        // duplicate keys.
        itemsIndexed(
            items = topItems,
            key = { _, item -> item.id }
        ) { index, item ->
            itemRow(
                Modifier,
                item,
                MaterialTheme.colorScheme.outline,
                0,
                onItemSelected = onItemSelected
            )
            // Adds a divider after every row except the last; with three items, dividers follow
            // indices 0 and 1 only.
            if (topItems.lastIndex != index) {
                HorizontalDivider(
                    modifier = Modifier.padding(MaterialTheme.dimensions.innerSpacing)
                )
            }
        }
    }
}
