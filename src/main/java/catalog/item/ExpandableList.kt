/*
 * Renders a bordered lazy list of catalog items in which rows that have children expand in place
 * to show nested rows, while other rows report taps through one selection callback. ExpandableList
 * hands the top-level items to expandableItems, which emits one ExpandableItemRow per item, keyed
 * by id, with dividers between siblings. Each ExpandableItemRow holds its own remembered expanded
 * flag, and onRowClick either toggles that flag or forwards the item to the callback. An expanded
 * row recurses into ExpandableItem children and draws Item children with ItemRow.
 */
package catalog.item

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.LinkColor
import app.ui.theme.spacing

@Composable
fun ExpandableList(
    modifier: Modifier = Modifier,
    items: List<BaseItem>,
    onItemSelected: (BaseItem) -> Unit,
) {
    // The border uses the outline color at 30% alpha. The horizontal padding is applied after the
    // border, so it insets the rows inside the frame.
    LazyColumn(
        modifier = modifier
            .border(
                1.dp,
                MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                RoundedCornerShape(MaterialTheme.spacing.small)
            )
            .padding(horizontal = MaterialTheme.spacing.small),
    ) {
        expandableItems(items, onItemSelected)
    }
}

private fun LazyListScope.expandableItems(
    listItems: List<BaseItem>,
    onItemSelected: (BaseItem) -> Unit,
) {
    // Lazy list keys must be unique, so top-level items must not share an id.
    itemsIndexed(
        items = listItems,
        key = ::itemKey,
        itemContent = { index, item ->
            ExpandableItemRow(item = item, onItemSelected = onItemSelected, level = 0)
            if (listItems.lastIndex != index) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = MaterialTheme.spacing.indent),
                    thickness = 0.5.dp
                )
            }
        }
    )
}

@Composable
fun ExpandableItemRow(
    modifier: Modifier = Modifier,
    item: BaseItem,
    onItemSelected: (BaseItem) -> Unit,
    level: Int,
) {
    // Plain remember is not saved, so the flag resets to collapsed when the row leaves
    // composition, for example when it scrolls out of the lazy list.
    val expanded = remember { mutableStateOf(false) }

    // The rowStart padding sits on the Column, so it compounds with each nested ExpandableItemRow.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = MaterialTheme.spacing.rowStart)
            .semantics { isTraversalGroup = true }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .clickable {
                    onRowClick(item, onItemSelected, expanded)
                }
                .padding(
                    start = MaterialTheme.spacing.indent * (level + 1),
                    top = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.small
                )
                .testTag(item.name.asString()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                color = if (item.isSeeAll()) LinkColor else MaterialTheme.colorScheme.onSurface,
                fontWeight = if (item.isSeeAll()) FontWeight.Bold
                else if (expanded.isExpanded()) FontWeight.Bold else FontWeight.Normal,
                text = item.name.asString(),
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.weight(1f))
            // An ExpandableItem with no children gets no arrow and is selected like a leaf when
            // clicked.
            if (item is ExpandableItem && item.children.isNotEmpty()) {
                Icon(
                    imageVector = if (expanded.isExpanded()) Icons.Default.KeyboardArrowUp
                    else Icons.Default.KeyboardArrowDown,
                    contentDescription = if (expanded.isExpanded()) "Collapse" else "Expand",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        if (expanded.isExpanded() && item is ExpandableItem) {
            // Children are composed eagerly inside the single lazy item, not lazily.
            item.children.forEach { child ->
                when (child) {
                    is ExpandableItem -> {
                        ExpandableItemRow(
                            item = child,
                            onItemSelected = onItemSelected,
                            level = level + 1,
                        )
                    }

                    is Item -> {
                        // ItemRow gets the parent's level but pads by level + 2. Under a level-0
                        // parent this gives two indents, the same as a nested expandable row at
                        // level 1.
                        ItemRow(
                            modifier = Modifier,
                            item = child, color = if (child.isSeeAll()) LinkColor
                            else MaterialTheme.colorScheme.onSurface, level = level,
                            onItemSelected = onItemSelected
                        )
                    }
                }
            }
            // This divider closes the expanded block. Its inset uses spacing.small rather than
            // indent.
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.small * (level + 1)
                ),
                thickness = 0.5.dp
            )
        }
    }
}

/**
 * A leaf row: every click selects the item, and the caller chooses the text color.
 */
@Composable
fun ItemRow(
    modifier: Modifier,
    item: BaseItem,
    color: Color,
    level: Int,
    onItemSelected: (BaseItem) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .clickable { selectItem(onItemSelected, item) }
            .padding(
                start = MaterialTheme.spacing.indent * (level + 2),
                top = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.small,
                bottom = MaterialTheme.spacing.small
            )
            .testTag(item.name.asString()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.name.asString(),
            modifier = Modifier.fillMaxWidth(),
            color = color,
            style = MaterialTheme.typography.bodyLarge
        )
    }

}

// Items with children toggle their expansion; all others are reported as selected.
private fun onRowClick(
    item: BaseItem,
    onItemSelected: (BaseItem) -> Unit,
    expanded: MutableState<Boolean>,
) {
    when (item) {
        is ExpandableItem -> {
            if (item.children.isNotEmpty()) {
                // Writing the state recomposes this row, which switches the arrow, the font weight
                // and the visibility of the children.
                expanded.setExpanded(!expanded.isExpanded())
            } else onItemSelected(item)
        }

        is Item -> onItemSelected(item)
    }
}

private fun selectItem(onItemSelected: (BaseItem) -> Unit, item: BaseItem) {
    onItemSelected(item)
}

/**
 * The index parameter is unused; it is only there to match the key signature of itemsIndexed.
 */
private fun itemKey(index: Int, item: BaseItem) = item.id

/**
 * Reading value inside a composable subscribes that scope to later changes.
 */
private fun MutableState<Boolean>.isExpanded(): Boolean = value

private fun MutableState<Boolean>.setExpanded(value: Boolean) {
    this.value = value
}

@Composable
private fun BaseItem.isSeeAll(): Boolean {
    // The match ignores case and is a substring test against the localized string. It must be
    // composable because stringResource reads the current resources.
    return name.asString().contains(stringResource(R.string.see_all), true)
}
