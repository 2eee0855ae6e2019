/*
 * Builds a paged product search screen from a single view model. It collects the screen,
 * product-paging and briteRia state flows, sends the title and subtitle to the toolbar and renders
 * the list content. The filter, sort, briteRia and confirmation bottom sheets are composed after
 * the content. Each reads its own state and passes every user action back to the view model by
 * method reference. A full-screen loader is shown while screen or briteRia state reports loading.
 */
package torrotia.list

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.briteria.BriteRiaBottomSheet
import app.briteria.BriteRiaConfirmedBottomSheet as briteRiaConfirmedBottomSheet
import torrotia.list.components.TorrotiaProductListContent as ProductListContent
import loader.FullScreenLoader
import productfilters.ProductFiltersBottomSheet
import productfilters.sortOptionsBottomSheet

/**
 * Torrotia Search product screen
 *
 * @param updateToolbar screen toolbar
 * @param viewModel view model
 * @param widthSizeClass the window's width class, which sets the list's layout
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorrotiaSearchProductListScreen(
    updateToolbar: (String, String) -> Unit,
    viewModel: TorroTiaProductListViewModel,
    widthSizeClass: WindowWidthSizeClass
) {
    // Collection follows the lifecycle, so it pauses while the screen is below STARTED, and every
    // new value recomposes this function.
    val productsState = viewModel.getStateFlow().collectAsStateWithLifecycle()
    // LazyPagingItems fetches further pages as the list reads items, so the content never holds
    // the whole result set.
    val products = viewModel.getProductsFlowValue().collectAsLazyPagingItems()

    val briteRiaState = viewModel.briteRiaState.collectAsStateWithLifecycle()

    val filterBarState = viewModel.getFilterBarStateValue()
    val pagingParamsState = viewModel.getPagingParamsState()
    // sort dialog state
    val sortDialogState = viewModel.getSortStateValue()

    // This call sits directly in the composable body rather than in an effect, so it runs again on
    // every recomposition, not only when the title or subtitle changes.
    updateToolbar(
        productsState.value.title,
        productsState.value.subtitle
    )

    ProductListContent(
        state = productsState.value,
        optionsBarState = filterBarState.value,
        // pass paging data
        products = products,
        onAddToCartClicked = viewModel::addToCart,
        onProductClicked = viewModel::onProductClicked,
        onShowFiltersClicked = viewModel::applyFiltersFromState,
        onSortClicked = viewModel::showSortOptions,
        onVisualizationModeClicked = viewModel::toggleViewMode,
        screenWidth = widthSizeClass
    )
    // Remembered across recompositions and used only by the filter sheet, which opens fully
    // expanded with no half-height stop.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

    ProductFiltersBottomSheet(
        state = pagingParamsState.value,
        sheetState = sheetState,
        onDismissRequest = viewModel::clearFilterSelection,
        onFilterChanged = viewModel::toggleFilterSelection,
        onRemoveFilter = viewModel::removeFilterElement,
        onExcludeFilters = viewModel::resetAppliedFilters,
        onApplyFilters = viewModel::refresh
    )

    // sort dialog bottom sheet
    sortOptionsBottomSheet(
        state = sortDialogState.value,
        onDismiss = viewModel::hideSortOptions,
        onSortSelected = viewModel::selectSortOption
    )

    BriteRiaBottomSheet(
        state = briteRiaState.value,
        onDismissRequest = viewModel::dismiss,
        onSelectSize = viewModel::selectSize,
        onSelectColor = viewModel::selectColor,
        onProductQuantitySelected = viewModel::selectQuantity,
        onClickConfirm = viewModel::confirm
    )

    // This sheet takes its state from the screen state, not from briteRiaState, even though it
    // follows the briteRia flow.
    briteRiaConfirmedBottomSheet(
        state = productsState.value.confirmAddToCartState,
        onDismissRequest = viewModel::resetFilters,
        onClickConfirm = viewModel::onRetry
    )

    // Either flag alone is enough to show the loader: with screen isLoading false and briteRia
    // isLoading true, it still appears.
    if (productsState.value.isLoading || briteRiaState.value.isLoading) {
        FullScreenLoader()
    }
}
