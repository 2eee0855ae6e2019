package app.flashsale3

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.briteria.BriteRiaBottomSheet
import app.briteria.briteRiaConfirmedBottomSheet
import com.norsania.norsania.ui.products.flashsale.list.FlashsaleProductListCampaignViewModel
import flashsale.filter.ProductFilterSheet
import flashsale.filter.campaignContent
import loader.FullScreenLoader as FullScreenNorsaniaLoader
import productfilters.sortOptionsBottomSheet

@Composable
fun FlashsaleProductListCampaignScreen(
    updateToolbar: (toolbarTitle: String, toolbarSubtitle: String) -> Unit,
    viewModel: FlashsaleProductListCampaignViewModel,
    campaignPosition: Int,
) {
    val state = viewModel.getState().collectAsStateWithLifecycle().value

    val briteRiaState = viewModel.getBriteRiaState().collectAsStateWithLifecycle().value

    // Runs on every recomposition, so the toolbar follows each new title and subtitle in the
    // state.
    updateToolbar(state.title, state.subtitle)

    // Shows the loader while either the campaign state or the fast-buy state is loading. Content
    // and sheets below are still composed, because there is no else branch.
    if (state.isLoading || briteRiaState.isLoading){
        FullScreenNorsaniaLoader()
    }

    // Keying remember on viewModel keeps the same reference across recompositions and makes a new
    // one only when the viewModel changes. The same pattern is used for every callback below.
    val onProductClick = remember(viewModel) { viewModel::onProductClicked }
    val onBriteRiaProductSelected = remember(viewModel) { viewModel::onSelectBriteRiaProduct }
    val onShowFilters = remember(viewModel) { viewModel::onShowFiltersClicked }
    val onSort = remember(viewModel) { viewModel::onSortClicked }
    val onVisualizationMode = remember(viewModel) { viewModel::onVisualizationModeClicked }
    val onLoadMore = remember(viewModel) { viewModel::onLoadMoreItems }

    state.campaignContent(
        onBriteRiaProductSelected = onBriteRiaProductSelected,
        onProductClick = onProductClick,
        onShowFilters = onShowFilters,
        onSort = onSort,
        onVisualizationMode = onVisualizationMode,
        onLoadMore = onLoadMore,
        campaignPosition = campaignPosition,
    )

    val filterSheetState = state.filterSheetState
    // Passing true skips the partially expanded stop, so the filter sheet opens fully expanded.
    val filterSheetActualState = rememberModalBottomSheetState(true)
    val onFiltersDialogDismissed = remember(viewModel) { viewModel::onFiltersDialogDismissed }
    val onFilterChanged = remember(viewModel) { viewModel::onFilterChanged }
    val onRemoveFilter = remember(viewModel) { viewModel::onRemoveFilter }
    val onExcludeFilters = remember(viewModel) { viewModel::onExcludeFilters }
    val onApplyFilters = remember(viewModel) { viewModel::onApplyFilters }
    flashsale.filter.ProductFilterSheet(
        filterBottomSheetState = filterSheetActualState,
        onFiltersDialogDismissed = onFiltersDialogDismissed,
        onFilterChanged = onFilterChanged,
        onRemoveFilter = onRemoveFilter,
        onExcludeFilters = onExcludeFilters,
        onApplyFilters = onApplyFilters
    )

    val sortState = state.sortState
    val onSortDialogDismissed = remember(viewModel) { viewModel::onSortDialogDismissed }
    val onSortSelected = remember(viewModel) { viewModel::onSortSelected }
    sortOptionsBottomSheet(
        sortState = sortState,
        onSortDialogDismissed = onSortDialogDismissed,
        onSortSelected = onSortSelected,
    )

    val onBriteRiaDialogDismissed = remember(viewModel) { viewModel::onBriteRiaDialogDismissed }
    val onBriteRiaDialogConfirmed = remember(viewModel) { viewModel::onBriteRiaDialogConfirmed }
    val onSelectBriteRiaSize = remember(viewModel) { viewModel::onSelectBriteRiaSize }
    val onSelectProductQuantity = remember(viewModel) { viewModel::onSelectProductQuantity }
    app.briteria.BriteRiaBottomSheet(
        onBriteRiaDialogDismissed = onBriteRiaDialogDismissed,
        onSelectBriteRiaSize = onSelectBriteRiaSize,
        onSelectProductQuantity = onSelectProductQuantity,
        onBriteRiaDialogConfirmed = onBriteRiaDialogConfirmed,
    )

    val confirmAddToCartState = state.confirmAddToCartState
    val onConfirmAddToCartDialogDismissed = remember(viewModel) { viewModel::onConfirmAddToCartDialogDismissed }
    val onConfirmShowBasket = remember(viewModel) { viewModel::onConfirmShowBasket }

    // The confirmed-purchase sheet is driven by confirmAddToCartState from the campaign state, not
    // by briteRiaState.
    confirmAddToCartState.briteRiaConfirmedBottomSheet(
        onConfirmAddToCartDialogDismissed = onConfirmAddToCartDialogDismissed,
        onConfirmShowBasket = onConfirmShowBasket,
    )
}
