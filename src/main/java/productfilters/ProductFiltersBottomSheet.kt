/*
 * Draws a bottom sheet for picking product filters, driven entirely by a FilterOptionsState. From
 * top to bottom it shows a header of the applied filters, a scrollable list of enabled text
 * filters laid out as chip grids, and exclude and apply buttons. Sheet visibility follows
 * state.isVisible. Every user action goes back to the caller through a callback, and the
 * composable keeps no selection state of its own. A chip therefore changes its look only after the
 * caller passes in an updated state.
 */
package productfilters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.filter.TextFilter
import app.filter.SelectedFilter
import app.filter.TextFilterValue
import app.filters.components.ProductFilterChipState
import app.filters.components.AppliedFiltersHeader as showAppliedFilters
import app.filters.components.ProductFilterChip as showProductFilterChip
import app.filters.components.FilterSectionTitle as showSectionTitle
import app.ui.theme.dimens
import bottomsheet.AppBottomSheet
import briteria.selectors.CollapsableSelectorList
import productcomponents.FilterButtons

/**
 * The opt-in is needed because SheetState is marked as an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductFiltersBottomSheet(
    state: FilterOptionsState,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onFilterChanged: (TextFilterValue, Boolean) -> Unit,
    onRemoveFilter: (SelectedFilter) -> Unit,
    onExcludeFilters: () -> Unit,
    onApplyFilters: () -> Unit,
) {
    AppBottomSheet(
        visible = state.isVisible,
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        val dimens = MaterialTheme.dimens

        // Chips for the applied filters. Removing one is reported through onRemoveFilter and is
        // not applied locally.
        showAppliedFilters(
            modifier =
                Modifier
                    .padding(
                        horizontal = dimens.screenPadding
                    ),
            elements = state.appliedFilters,
            onRemoveFilter = onRemoveFilter,
        )

        HorizontalDivider(
            modifier =
                Modifier
                    .padding(
                        horizontal = dimens.screenPadding,
                        vertical = dimens.spacing
                    )
        )

        // weight(1f) makes this block take the height left over by the header, the divider and the
        // buttons. That keeps the buttons in view while the list scrolls.
        Column(
            modifier =
                Modifier
                    .padding(
                        horizontal = dimens.screenPadding
                    )
                    .weight(1f)
        ) {
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxWidth()
            ) {
                // LazyColumn needs unique item keys, so the filter key is combined with its
                // position. Two filters keyed "color" at indexes 0 and 3 become "color_0" and
                // "color_3". Because the index is part of the key, moving an item gives it a new
                // key and discards its remembered state.
                itemsIndexed(
                    items = state.availableFilters,
                    key = { index, item ->
                        "${item.key}_$index"
                    }
                ) { index, filter ->
                    when (filter) {
                        is TextFilter -> {
                            // A disabled text filter renders nothing, not even its title or
                            // divider.
                            if (!filter.isDisabled) {
                                showSectionTitle(
                                    title = filter.name
                                )

                                // The sort is redone only when filter.elements changes by
                                // equality, for example when a toggle produces new elements.
                                // Values are ordered by name using plain string comparison.
                                val words = remember(filter.elements) {
                                    filter.elements.sortedWith(
                                        compareBy { it.name }
                                    )
                                }

                                // The grid has 3 rows, with 3 columns for the filter keyed "size"
                                // and 2 for all others. A click reports the opposite of the
                                // current selected flag, so tapping a selected chip sends false.
                                CollapsableSelectorList(
                                    rows =
                                        3,
                                    columns =
                                        if (filter.key == "size") 3 else 2,
                                    list =
                                        words,
                                    content = { wordFilterValue ->
                                        showProductFilterChip(
                                            state = ProductFilterChipState(
                                                selected =
                                                    wordFilterValue.selected,
                                                name =
                                                    wordFilterValue.name
                                            ),
                                            onClick = {
                                                onFilterChanged(
                                                    wordFilterValue,
                                                    !wordFilterValue.selected
                                                )
                                            }
                                        )
                                    }
                                )

                                // The divider is drawn unless this is the last entry in
                                // availableFilters. If the last entry is disabled or not a
                                // TextFilter, the last visible filter still gets a trailing
                                // divider. For filters [A, B, disabled C], both A and B get one.
                                if (index < state.availableFilters.lastIndex) {
                                    HorizontalDivider(
                                        modifier =
                                            Modifier
                                                .padding(
                                                    vertical = dimens.screenPadding
                                                )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Both actions are handed straight to the caller's onExcludeFilters and onApplyFilters.
        FilterButtons(
            modifier =
                Modifier
                    .padding(
                        horizontal = dimens.screenPadding,
                        vertical = dimens.spacing
                    ),
            onExcludeFilters = onExcludeFilters,
            onApplyFilters = onApplyFilters,
        )
    }
}
