/*
 * Holds the flash-sale catalog screen state, which starts loading with no items, more items
 * expected, grid view and a default add-to-cart confirmation dialog state.
 */
package app.flashsale

import app.productdetail.BriteRiaConfirmedDialogState
import com.norsania.bars.ViewMode
import events.BaseUiEvent

data class UiFlashsaleProductListCatalogState(
    override val isLoading: Boolean = true,
    val title: String = "",
    val subtitle: String = "",
    val totalItems: Int = 0,
    val hasMoreItems: Boolean = true,
    val visualizationMode: ViewMode = ViewMode.GRID,
    val confirmAddToCartState: BriteRiaConfirmedDialogState = BriteRiaConfirmedDialogState(),
) : BaseUiEvent()
