package productfilters

import app.filter.BaseFilter
import app.filter.TextFilterValue

/**
 * Defaults describe a hidden sheet with no applied or available filters.
 */
data class FilterOptionsState(
    val isVisible: Boolean = false,
    val appliedFilters: List<TextFilterValue> = emptyList(),
    val availableFilters: List<BaseFilter> = emptyList(),
)
