package app.flashsale

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.briteria.BriteRiaBottomSheet
import app.briteria.briteRiaConfirmedBottomSheet
import app.flashsale.catalog.ProductListCatalogContent
import com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleCatalogViewModel
import flashsale.filter.ProductFilterSheet
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import productfilters.sortOptionsBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlashsaleProductListCatalogScreen(
    updateToolbar: (String, String) -> Unit,
    viewModel: FlashsaleCatalogViewModel,
    padding: Int
) {
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    val briteRiaState by viewModel.briteRiaFlow.collectAsStateWithLifecycle()
    val totalFilters by viewModel.buildFilterUiState()
    val filters by viewModel.filterState
    val options by viewModel.sortState
    val products = viewModel.products

    // This runs on every recomposition, so the toolbar is pushed again whenever the title,
    // subtitle or any other read state changes.
    updateToolbar(uiState.title, uiState.subtitle)

    // The loader shows while either the catalog or the fast-buy flow is loading. It is drawn
    // first, and the content below is still composed on top of it rather than replaced.
    if (uiState.isLoading || briteRiaState.isLoading) {
        FullScreenNorsaniaLoader()
    }

    // skipPartiallyExpanded makes the filter sheet open fully, with no half-height stop. The state
    // is remembered, so it survives recomposition.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val productListContentState = uiState
    val briteRiaStateValue = briteRiaState
    val filterSortBarState = totalFilters
    val filterSheetState = filters
    val sortOptionsState = options
    val paginatedProducts = products

    ProductListCatalogContent(
        state = productListContentState,
        filterUiState = filterSortBarState,
        products = paginatedProducts,
        onAddToCart = viewModel::onSelectBriteRiaProduct,
        onQuantityEntered = viewModel::onProductClicked,
        onShowFilters = viewModel::onShowFiltersClicked,
        onChangeOrdering = viewModel::onSortClicked,
        onLayoutChanged = viewModel::onVisualizationModeClicked,
        onNextPage = viewModel::onLoadMoreItems,
        padding = padding
    )

    ProductFilterSheet(
        state = filterSheetState,
        bottomSheetState = bottomSheetState,
        onCloseFilters = viewModel::onFiltersDialogDismissed,
        onFilterChanged = viewModel::onFilterChanged,
        onFilterRemoved = viewModel::onRemoveFilter,
        onCleanFilters = viewModel::onExcludeFilters,
        onApplyFilters = viewModel::onApplyFilters
    )

    sortOptionsBottomSheet(
        options = sortOptionsState,
        onDismiss = viewModel::onSortDialogDismissed,
        onOrderingSelected = viewModel::onSortSelected
    )

    BriteRiaBottomSheet(
        state = briteRiaStateValue,
        onDismiss = viewModel::onBriteRiaDialogDismissed,
        onSelectSize = viewModel::onSelectBriteRiaSize,
        onSpecificationSelected = viewModel::onSelectProductQuantity,
        onQuantityChanged = viewModel::onBriteRiaDialogConfirmed
    )

    // The add-to-cart confirmation is read from the catalog state, not from the fast-buy state.
    // Its dismissal therefore goes through the catalog side of the view model.
    briteRiaConfirmedBottomSheet(
        briteRiaConfirmationState = productListContentState.confirmAddToCartState,
        onCloseConfirmation = viewModel::onConfirmAddToCartDialogDismissed,
        onOpenCart = viewModel::onConfirmShowBasket
    )
}
