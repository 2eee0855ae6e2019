/*
 * Shows a flash-sale campaign product list from two view-model state flows, which are collected
 * only while the lifecycle is active. Each composition pushes the campaign title and subtitle to
 * the toolbar and shows a full-screen loader while either state is loading. It then renders the
 * content and four bottom sheets: filters, sort options, size and quantity picker, and add-to-cart
 * confirmation. Each sheet is called unconditionally with its own slice of state. User events call
 * view-model methods, and the new state they produce recomposes the screen.
 */
package app.flashsale3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.briteria.BriteRiaBottomSheet
import app.briteria.BriteRiaConfirmedBottomSheet
import com.norsania.norsania.ui.products.flashsale.list.FlashsaleProductListCampaignViewModel
import flashsale.filter.CampaignContent
import flashsale.filter.FlashsaleProductFilterSheet
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import productfilters.sortOptionsBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlashsaleProductListCampaignScreen(
    updateToolbar: (toolbarTitle: String, toolbarSubtitle: String) -> Unit,
    viewModel: FlashsaleProductListCampaignViewModel,
    widthSizeClass: WindowWidthSizeClass,
) {
    val state = viewModel.state.collectAsStateWithLifecycle().value

    val briteRiaState = viewModel.briteRiaState.collectAsStateWithLifecycle().value

    // This runs during composition, so the toolbar is updated on every recomposition, not only
    // when the title or subtitle changes.
    updateToolbar(state.title, state.subtitle)

    // The loader is added alongside the rest of the screen and does not replace it; the content
    // and sheets below are still composed while loading.
    if (state.isLoading || briteRiaState.isLoading){
        FullScreenNorsaniaLoader()
    }

    // A bound method reference creates a new function object each time it is evaluated.
    // Remembering it, keyed on the view model, gives children the same reference across
    // recompositions. It changes only if a different view-model instance is passed in.
    val onProductClick = remember(viewModel) { viewModel::openProductDetail }
    // The add-to-cart action is routed to onProductVariationSelected rather than to a direct cart
    // call.
    val onBriteRiaProductSelected = remember(viewModel) { viewModel::onProductVariationSelected }
    val onShowFilters = remember(viewModel) { viewModel::showFilters }
    val onSort = remember(viewModel) { viewModel::openSortPanel }
    val onVisualizationMode = remember(viewModel) { viewModel::toggleVisualizationMode }
    val onLoadMore = remember(viewModel) { viewModel::loadMoreProducts }

    CampaignContent(
        state = state,
        onAddToCartClicked = onBriteRiaProductSelected,
        onProductClicked = onProductClick,
        onShowFiltersClicked = onShowFilters,
        onSortClicked = onSort,
        onVisualizationModeClicked = onVisualizationMode,
        onLoadMoreItems = onLoadMore,
        widthSizeClass = widthSizeClass,
    )

    val filterSheetState = state.filterSheetState
    // Passing true skips the partially expanded stop, so the filter sheet opens at full height.
    // This sheet state is kept locally and is separate from the filterSheetState that comes from
    // the view model.
    val filterSheetActualState = rememberModalBottomSheetState(true)
    val onFiltersDialogDismissed = remember(viewModel) { viewModel::dismissFilterSheet }
    val onFilterChanged = remember(viewModel) { viewModel::toggleFilterValue }
    val onRemoveFilter = remember(viewModel) { viewModel::removeFilter }
    val onExcludeFilters = remember(viewModel) { viewModel::resetFilters }
    val onApplyFilters = remember(viewModel) { viewModel::applyFilters }
    FlashsaleProductFilterSheet(
        state = filterSheetState,
        sheetState = filterSheetActualState,
        onDismiss = onFiltersDialogDismissed,
        onFilterChanged = onFilterChanged,
        onRemoveFilter = onRemoveFilter,
        onExcludeFilters = onExcludeFilters,
        onApplyFilters = onApplyFilters
    )

    val sortState = state.sortState
    val onSortDialogDismissed = remember(viewModel) { viewModel::closeSortPanel }
    val onSortSelected = remember(viewModel) { viewModel::selectSortOption }
    sortOptionsBottomSheet(
        state = sortState,
        onDismiss = onSortDialogDismissed,
        onSortSelected = onSortSelected,
    )

    val onBriteRiaDialogDismissed = remember(viewModel) { viewModel::dismiss }
    val onBriteRiaDialogConfirmed = remember(viewModel) { viewModel::confirm }
    val onSelectBriteRiaSize = remember(viewModel) { viewModel::selectSize }
    val onSelectProductQuantity = remember(viewModel) { viewModel::selectQuantity }
    app.briteria.BriteRiaBottomSheet(
        state = briteRiaState,
        onDismissRequest = onBriteRiaDialogDismissed,
        onSelectSize = onSelectBriteRiaSize,
        onProductQuantitySelected = onSelectProductQuantity,
        onClickConfirm = onBriteRiaDialogConfirmed,
    )

    val confirmAddToCartState = state.confirmAddToCartState
    val onConfirmAddToCartDialogDismissed = remember(viewModel) { viewModel::hideBanner }
    val onConfirmShowBasket = remember(viewModel) { viewModel::showBasket }

    // The confirmed-purchase sheet is driven by confirmAddToCartState from the campaign state, not
    // by briteRiaState.
    BriteRiaConfirmedBottomSheet(
        state = confirmAddToCartState,
        onDismissRequest = onConfirmAddToCartDialogDismissed,
        onClickConfirm = onConfirmShowBasket,
    )
}
