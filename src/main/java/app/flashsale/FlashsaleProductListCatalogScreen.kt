/*
 * Renders the flash sale catalog by reading view model state and passing it to the catalog content
 * and four bottom sheets, with every user action handed back as a view model method reference.
 * Catalog and size-selection states come from flows collected with the lifecycle, and filter and
 * sort states are read through property delegates. Products are passed on as the view model holds
 * them.
 */
package app.flashsale

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.briteria.BriteRiaBottomSheet
import app.briteria.BriteRiaConfirmedBottomSheet
import app.flashsale.catalog.FlashsaleProductListCatalogContent
import com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleCatalogViewModel
import flashsale.filter.FlashsaleProductFilterSheet
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import productfilters.sortOptionsBottomSheet

/**
 * Needed because rememberModalBottomSheetState is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlashsaleProductListCatalogScreen(
    updateToolbar: (String, String) -> Unit,
    viewModel: FlashsaleCatalogViewModel,
    widthSizeClass: WindowWidthSizeClass
) {
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
    val briteRiaState by viewModel.briteRiaState.collectAsStateWithLifecycle()
    val totalFilters by viewModel.buildFilterUiState()
    val filters by viewModel.filterState
    val options by viewModel.sortState
    val products = viewModel.products

    // This runs during composition, so the toolbar is updated again on every recomposition, not
    // only once.
    updateToolbar(uiState.title, uiState.subtitle)

    // Loading in either the catalog or the size and quantity flow shows the loader, while the
    // content and sheets below are still composed.
    if (uiState.isLoading || briteRiaState.isLoading) {
        FullScreenNorsaniaLoader()
    }

    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    FlashsaleProductListCatalogContent(
        state = uiState,
        optionsBarState = totalFilters,
        products = products,
        onAddToCartClicked = viewModel::onAddToCart,
        onProductClicked = viewModel::openProductDetail,
        onShowFiltersClicked = viewModel::onShowFilters,
        onSortClicked = viewModel::showSortSheet,
        onVisualizationModeClicked = viewModel::toggleLayout,
        onLoadMoreItems = viewModel::onNextPage,
        screenWidth = widthSizeClass
    )

    // Filter changes stay a draft: dismissing discards them and only applying commits them. Only
    // this sheet gets bottomSheetState, which skips the half-open position.
    FlashsaleProductFilterSheet(
        state = filters,
        sheetState = bottomSheetState,
        onDismiss = viewModel::discardDraftFilters,
        onFilterChanged = viewModel::toggleFilter,
        onRemoveFilter = viewModel::onFilterRemoved,
        onExcludeFilters = viewModel::clearAllFilters,
        onApplyFilters = viewModel::applyDraftFilters
    )

    sortOptionsBottomSheet(
        state = options,
        onDismiss = viewModel::hideSortSheet,
        onSortSelected = viewModel::onSortSelected
    )

    BriteRiaBottomSheet(
        state = briteRiaState,
        onDismissRequest = viewModel::dismiss,
        onSelectSize = viewModel::selectSize,
        onProductQuantitySelected = viewModel::selectQuantity,
        onClickConfirm = viewModel::confirm
    )

    // Driven by confirmAddToCartState in the catalog state rather than by the Brite Ria state, and
    // confirming opens the basket.
    BriteRiaConfirmedBottomSheet(
        state = uiState.confirmAddToCartState,
        onDismissRequest = viewModel::hideBanner,
        onClickConfirm = viewModel::showBasket
    )
}
