/*
 * Immutable state for the product filter bottom sheet: whether it is visible, plus the applied and
 * available filters.
 */
package productfilters

import app.filter.BaseFilter
import app.filter.SelectedFilter

data class FilterOptionsState(
    val isVisible: Boolean = false,
    val appliedFilters: List<SelectedFilter> = emptyList(),
    val availableFilters: List<BaseFilter> = emptyList(),
)
