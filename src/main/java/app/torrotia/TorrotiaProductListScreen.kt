/*
 * Renders the product list screen from the view model's state. The UI state and BriteRia state are
 * collected as lifecycle-aware Compose state, and the products are collected as paged items. Data
 * flows one way into the list content, three bottom sheets and a loading overlay, and user actions
 * flow back as method references to the view model. The screen keeps no state of its own except
 * the remembered sheet state for the filters sheet.
 */
package app.torrotia

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.briteria.BriteRiaBottomSheet
import app.briteria.BriteRiaConfirmedBottomSheet
import app.product3.ProductItemState
import com.norsania.norsania.ui.products.torrotia.list.TorroTiaListViewModel
import app.productdetail.BriteRiaState
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import productfilters.ProductFiltersBottomSheet
import productfilters.sortOptionsBottomSheet
import torrotia.list.components.TorrotiaProductListContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorrotiaProductListScreen(
    updateToolbar: (title: String, subtitle: String) -> Unit,
    viewModel: TorroTiaListViewModel,
    widthSizeClass: WindowWidthSizeClass
) {
    val viewState: UITorrotiaProductListState by viewModel.uiState.collectAsStateWithLifecycle()
    val lazyProducts: LazyPagingItems<ProductItemState> =
        viewModel.products.collectAsLazyPagingItems()
    val briteRiaState: BriteRiaState by viewModel.briteRiaState.collectAsStateWithLifecycle()

    // This runs as a plain call during composition, not inside an effect, so the toolbar is
    // updated again on every recomposition, for example each time viewState emits a new title or
    // subtitle.
    updateToolbar(viewState.title, viewState.subtitle)
    // The toolbar value is read directly here rather than collected with lifecycle awareness like
    // the flows above.
    val visualizationMode = viewModel.toolbarState.value
    //states
    val filterOptionsState by viewModel.filterOptionsState
    val sortOptionsState by viewModel.sortOptionsState
    //UI
    TorrotiaProductListContent(
        viewState,
        visualizationMode,
        lazyProducts,
        viewModel::onSelectBriteRiaProduct,
        viewModel::onProductClicked,
        viewModel::onOpenFiltersBottomSheet,
        viewModel::onSortClicked,
        viewModel::onVisualizationModeClicked,
        widthSizeClass
    )

    // skipPartiallyExpanded = true makes the filters sheet open fully expanded with no half-height
    // stop, and remember keeps that sheet state across recompositions.
    ProductFiltersBottomSheet(
        filterOptionsState,
        rememberModalBottomSheetState(skipPartiallyExpanded = true),
        viewModel::onFiltersDialogDismissed,
        viewModel::onFilterChanged,
        viewModel::onRemoveFilter,
        viewModel::onExcludeFilters,
        viewModel::onApplyFilters
    )

    sortOptionsBottomSheet(
        state = sortOptionsState,
        onDismiss = viewModel::onSortDialogDismissed,
        onSortSelected = viewModel::onSortSelected
    )

    BriteRiaBottomSheet(
        briteRiaState,
        onDismissRequest = viewModel::onBriteRiaDialogDismissed,
        onClickConfirm = viewModel::onBriteRiaDialogConfirmed,
        onSelectSize = viewModel::onSelectBriteRiaSize,
        onProductQuantitySelected = viewModel::onSelectProductQuantity,
        onSelectColor = viewModel::onSelectBriteRiaColor
    )

    BriteRiaConfirmedBottomSheet(
        state = viewState.confirmAddToCartState,
        onDismissRequest = viewModel::onConfirmAddToCartDialogDismissed,
        onClickConfirm = viewModel::onGoToBasketSelected,
    )

    // The loader shows while either source is busy, for example when the list has loaded
    // (isLoading false) but the BriteRia selection is still fetching (isLoading true).
    if (viewState.isLoading || briteRiaState.isLoading) {
        FullScreenNorsaniaLoader()
    }
}
