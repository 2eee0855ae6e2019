/*
 * Immutable snapshot of the product list screen's UI, whose default values describe its initial
 * state.
 */
package app.torrotia

import events.BaseUiEvent
import com.norsania.bars.ViewMode
import app.productdetail.BriteRiaConfirmedDialogState
import productfilters.SortOptionsState

data class UITorrotiaProductListState(
    override val isLoading: Boolean = true,
    val title: String = "",
    val subtitle: String = "",
    val term: String = "",
    val sortOptionsState: SortOptionsState = SortOptionsState(),
    val visualizationMode: ViewMode = ViewMode.GRID,
    val confirmAddToCartState: BriteRiaConfirmedDialogState = BriteRiaConfirmedDialogState()
) : BaseUiEvent()
