/*
 * Shows flash-sale product filters in a bottom sheet, with a header of staged selections, a
 * scrolling list of filter sections drawn as chip grids, and exclude/apply buttons. The public
 * composable only wraps AppBottomSheet and hands the state and callbacks to sheetContent, which
 * lays out the header, the list from lazyFilterList and the buttons. Selection is never changed
 * here: a chip tap reports the value and its toggled flag through onFilterChanged, and the caller
 * must pass in a new state for the chips and header to update.
 */
package flashsale.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.filter.SelectedFilter
import app.filters.components.AppliedFiltersHeader
import app.filters.components.FilterSectionTitle
import app.filters.components.ProductFilterChip
import app.filters.components.ProductFilterChipState
import app.ui.theme.dimens
import bottomsheet.AppBottomSheet
import briteria.selectors.CollapsableSelectorList
import productcomponents.FilterButtons as FilterActionButtons

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlashsaleProductFilterSheet(
    state: FlashsaleProductFilterSheetState,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onFilterChanged: (FlashsaleProductFilterValue, Boolean) -> Unit,
    onRemoveFilter: (SelectedFilter) -> Unit,
    onExcludeFilters: () -> Unit,
    onApplyFilters: () -> Unit,
) {
    AppBottomSheet(
        visible = state.visible,
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        sheetContent(
            state,
            onRemoveFilter,
            onExcludeFilters,
            onApplyFilters,
            onFilterChanged
        )
    }
}

@Composable
private fun ColumnScope.sheetContent(
    state: FlashsaleProductFilterSheetState,
    onRemoveFilter: (SelectedFilter) -> Unit,
    onExcludeFilters: () -> Unit,
    onApplyFilters: () -> Unit,
    onFilterChanged: (FlashsaleProductFilterValue, Boolean) -> Unit
) {
    // The header list is rebuilt only when stagedSelections changes by equality; each staged value
    // contributes its name and value to one SelectedFilter.
    val selectedState = remember(state.stagedSelections) {
        state.stagedSelections.map { value ->
            SelectedFilter(value.name, value.value, false)
        }
    }

    AppliedFiltersHeader(
        Modifier.padding(horizontal = MaterialTheme.dimens.pageGutter),
        selectedState,
        onRemoveFilter
    )
    HorizontalDivider(modifier = Modifier
        .padding(horizontal = MaterialTheme.dimens.pageGutter, vertical = MaterialTheme.dimens.sectionSpacing))

    // weight(1f) gives the filter list whatever height is left between the header and the buttons,
    // so the buttons stay on screen however many sections there are.
    Column(modifier = Modifier.padding(horizontal = MaterialTheme.dimens.pageGutter).weight(1f)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            lazyFilterList(state, onFilterChanged)
        }
    }
    FilterActionButtons(
        modifier = Modifier.padding(
            horizontal = MaterialTheme.dimens.pageGutter,
            vertical = MaterialTheme.dimens.sectionSpacing
        ),
        onExcludeFilters = onExcludeFilters,
        onApplyFilters = onApplyFilters
    )
}

private fun LazyListScope.lazyFilterList(
    state: FlashsaleProductFilterSheetState,
    onFilterChanged: (FlashsaleProductFilterValue, Boolean) -> Unit
) {
    // Section keys must be unique across availableFilters, because LazyColumn rejects duplicate
    // keys; a stable key also keeps each section's item state when the list is replaced.
    itemsIndexed(
        items = state.availableFilters,
        key = { _, item -> item.key }
    ) { index, filter ->
        if (filter.items.isEmpty().not()) {
            FilterSectionTitle(title = filter.title.asString())
            // Every section uses three columns; a key containing "size" (case-sensitive), such as
            // "shoe_size", gets three rows and any other key gets two. A tap sends the chip's
            // value with the opposite of its current selected flag.
            CollapsableSelectorList(
                list = filter.items,
                columns = SELECTOR_COLUMN,
                rows = if (filter.key.contains(SIZE_KEY)) SELECTOR_SIZE_ROWS else SELECTOR_DEFAULT_ROWS,
                content = { byState ->
                    ProductFilterChip(
                        state = ProductFilterChipState(
                            selected = byState.selected,
                            name = byState.name,
                        ),
                        onClick = {
                            onFilterChanged(byState, !byState.selected)
                        },
                    )
                }
            )
            // Dividers separate sections by position in the full list, and skipped empty sections
            // still count, so a trailing empty section leaves a divider under the last visible
            // one.
            if (index < state.availableFilters.lastIndex) {
                HorizontalDivider(modifier = Modifier.padding(vertical = MaterialTheme.dimens.pageGutter))
            }
        }
    }
}

/**
 * Grid layout numbers and the key fragment that picks the taller size layout.
 */
private const val SELECTOR_COLUMN = 3
private const val SELECTOR_SIZE_ROWS = 3
private const val SELECTOR_DEFAULT_ROWS = 2
private const val SIZE_KEY = "size"
