/*
 * Holds the immutable screen state for a paged product list, including its title, item count, grid
 * or list view mode, applied filters, filter sheet, sort options, delivery-dates header and
 * add-to-cart confirmation dialog; changes are made by copying with new values.
 */
package app.flashsale3

import androidx.compose.runtime.Stable
import app.productdetail.BriteRiaConfirmedDialogState
import com.norsania.bars.ViewMode
import events.BaseUiEvent
import app.product3.ProductItemState
import flashsale.filter.FlashsaleProductFilterSheetState as FilterSheetState
import flashsale.filter.FlashsaleProductFilterValue
import flashsale.filter.FlashsaleDeliveryDatesHeaderState
import productfilters.SortOptionsState

/**
 * Defaults describe the first load, with isLoading true, hasMoreItems true, currentPage 1 and
 * empty product and filter lists, so a fresh instance shows loading before any page arrives;
 * isLoading overrides a member of BaseUiEvent.
 */
@Stable
data class UIFlashsaleProductListState(
    override val isLoading: Boolean = true,
    val title: String = "",
    val subtitle: String = "",
    val totalItems: Int = 0,
    val hasMoreItems: Boolean = true,
    val visualizationMode: ViewMode = ViewMode.GRID,
    val deliveryDatesState: FlashsaleDeliveryDatesHeaderState = FlashsaleDeliveryDatesHeaderState(),
    val confirmAddToCartState: BriteRiaConfirmedDialogState = BriteRiaConfirmedDialogState(),
    val appliedFilters: List<FlashsaleProductFilterValue> = emptyList(),
    val filterSheetState: FilterSheetState = FilterSheetState(),
    val sortState: SortOptionsState = SortOptionsState(),
    val products: List<ProductItemState> = emptyList(),
    val currentPage: Int = 1,
) : BaseUiEvent()
