/*
 * Lays a list out as a grid with a fixed number of columns, showing only the first rows × columns
 * items until the user expands it with an arrow button. The expanded flag is local remembered
 * state, and flipping it recomputes both the visible items and the row count on the next
 * composition. Each row gives its items equal weight and pads short rows with spacers, so every
 * cell keeps the same width. The toggle appears only when the whole list needs more rows than the
 * collapsed view shows.
 */
package briteria.selectors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.spacing

@Composable
fun <T> CollapsableSelectorList(
    modifier: Modifier = Modifier,
    rows: Int = 1,
    columns: Int = 2,
    list: List<T> = emptyList(),
    content: @Composable (T) -> Unit
) {
    // Starts collapsed and survives recomposition; it is not keyed to the list, so a new list
    // keeps the current expanded state.
    var expanded by remember { mutableStateOf(false) }
    // Example: rows 1, columns 2 and five items show only the first two while collapsed.
    val displayedList = if (expanded) list else list.take(rows * columns)

    // Ceiling division: five items in two columns give (5 + 1) / 2 = 3 rows.
    val numberOfRows = if (expanded) {
        (list.size + columns - 1) / columns
    } else {
        // The collapsed count is used even when the list is shorter, so some rows can end up with
        // no items.
        rows
    }

    // With five items this is 3 > 1, so the toggle shows; with two items it is 1 > 1, so it stays
    // hidden.
    val hasMoreItems = (list.size + columns - 1) / columns > rows

    Column(modifier = modifier) {
        repeat(numberOfRows) { rowIndex ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.m),
            ) {
                val startIndex = rowIndex * columns
                // Clamped so the last, partial row stays in range: row 2 of five items gives start
                // 4 and end min(6, 5) = 5.
                val endIndex = (startIndex + columns).coerceAtMost(displayedList.size)

                // An empty row still emits an empty Row but draws no cells.
                if (startIndex < endIndex) {
                    val rowItems = displayedList.subList(startIndex, endIndex)
                    rowItems.forEach { item ->
                        Box(
                            modifier = Modifier.weight(1F)
                        ) {
                            content(item)
                        }
                    }

                    // Fill remaining slots in the row with empty spaces
                    val remainingColumns = columns - rowItems.size
                    // A row holding one item in two columns gets one weighted Spacer, so that item
                    // keeps half the width.
                    if (remainingColumns > 0) {
                        repeat(remainingColumns) {
                            Spacer(
                                modifier = Modifier.weight(1F)
                            )
                        }
                    }
                }
            }
        }
    }

    // The button is emitted after the Column, in the caller's layout scope, not inside the grid.
    if (hasMoreItems) {
        ExpandCollapseButton(
            expanded = expanded,
            onClick = { expanded = !expanded },
            modifier = Modifier.padding(MaterialTheme.spacing.s)
        )
    }
}

/**
 * Right-aligns a 24 dp icon button that shows an up arrow labelled "Collapse" when expanded and a
 * down arrow labelled "Expand" otherwise.
 */
@Composable
private fun ExpandCollapseButton(
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(24.dp),
            content = {
                Icon(
                    imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = if (expanded) "Collapse" else "Expand",
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            },
        )
    }
}
