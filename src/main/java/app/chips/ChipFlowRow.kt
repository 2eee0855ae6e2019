package app.chips

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Chips laid out in rows that wrap, at most [maxItemsInEachRow] a row. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> ChipFlowRow(
    modifier: Modifier = Modifier,
    maxItemsInEachRow: Int,
    items: List<T>,
    content: @Composable (T) -> Unit,
) {
    FlowRow(modifier = modifier, maxItemsInEachRow = maxItemsInEachRow) {
        items.forEach { content(it) }
    }
}
