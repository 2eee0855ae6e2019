package torrotia.list

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.briteria.BriteRiaBottomSheet
import app.briteria.briteRiaConfirmedBottomSheet
import torrotia.list.components.ProductListContent
import loader.FullScreenLoader
import productfilters.ProductFiltersBottomSheet
import productfilters.sortOptionsBottomSheet

/**
 * Torrotia Search product screen
 *
 * @param updateToolbar screen toolbar
 * @param viewModel view model
 * @param bottomSpace list bottom spacer height
 */
@Composable
fun TorrotiaSearchProductListScreen(
    updateToolbar: (String, String?) -> Unit,
    viewModel: TorroTiaProductListViewModel,
    bottomSpace: Int
) {
    // Collection pauses while the lifecycle is below STARTED.
    val productsState = viewModel.stateFlow.collectAsStateWithLifecycle()
    val products = viewModel.productsFlow.collectAsLazyPagingItems()

    val briteRiaState = viewModel.playbackState.collectAsStateWithLifecycle()

    val filterBarState = viewModel.filterBarState
    val pagingParamsState = viewModel.pagingParamsState
    // sort dialog state
    val sortDialogState = viewModel.sortState

    // This runs on every recomposition that reads the list state, so the toolbar title and
    // subtitle are sent again whenever that state changes.
    updateToolbar(
        productsState.value.title,
        productsState.value.subtitle
    )

    ProductListContent(
        products = productsState.value,
        filterState = filterBarState.value,
        // pass paging data
        items = products,
        pageProvider = viewModel::onSelectBriteRiaProduct,
        onProductClick = viewModel::onProductClicked,
        onProductFilterClick = viewModel::onOpenFiltersBottomSheet,
        onSortFilterClick = viewModel::onSortClicked,
        onViewModeSelect = viewModel::onVisualizationModeClicked,
        bottomSpace = bottomSpace
    )
    // With skipPartiallyExpanded set, the filter sheet has no half-open position and opens fully.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

    ProductFiltersBottomSheet(
        filterState = pagingParamsState.value,
        sheetState = sheetState,
        onSelectAllTabs = viewModel::onFiltersDialogDismissed,
        onSelectFilter = viewModel::onFilterChanged,
        onResetFilterGroup = viewModel::onRemoveFilter,
        onDataClear = viewModel::onExcludeFilters,
        onSetFilters = viewModel::onApplyFilters
    )

    // sort dialog bottom sheet
    sortOptionsBottomSheet(
        state = sortDialogState.value,
        onDismiss = viewModel::onSortDialogDismissed,
        onSortSelected = viewModel::onSortSelected
    )

    BriteRiaBottomSheet(
        state = briteRiaState.value,
        onDismiss = viewModel::onBriteRiaDialogDismissed,
        onSelectSize = viewModel::onSelectBriteRiaSize,
        onSelectColor = viewModel::onSelectBriteRiaColor,
        onSelectQuantity = viewModel::onSelectProductQuantity,
        onConfirm = viewModel::onBriteRiaDialogConfirmed
    )

    // The add-to-cart confirmation is driven by the list state, not the fast-buy state.
    briteRiaConfirmedBottomSheet(
        state = productsState.value.confirmAddToCartState,
        onDismiss = viewModel::onConfirmAddToCartDialogDismissed,
        onGoToBasket = viewModel::onGoToBasketSelected
    )

    // The full-screen loader shows while either the list state or the fast-buy state is loading,
    // so it also covers fast-buy requests made while the list is idle.
    if (productsState.value.isLoading || briteRiaState.value.isLoading) {
        FullScreenLoader()
    }
}
