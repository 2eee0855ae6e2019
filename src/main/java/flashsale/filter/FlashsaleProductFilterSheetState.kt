/*
 * Immutable snapshot the filter sheet draws from: visibility, loading flag, available sections and
 * staged picks.
 */
package flashsale.filter

data class FlashsaleProductFilterSheetState(
    val visible: Boolean = false,
    val isLoading: Boolean = false,
    val availableFilters: List<FlashsaleProductFilter> = emptyList(),
    val stagedSelections: List<FlashsaleProductFilterValue> = emptyList(),
)
