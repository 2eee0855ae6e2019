/*
 * Renders the flash sale campaign product list: an empty-search screen once loading has finished
 * with no products, otherwise a scaffold with a hideable filter/sort header, a scroll-to-top
 * button and a lazy grid of product cards. One LazyGridState drives the scrolling behaviour. Two
 * snapshotFlow collectors watch it: one shows or hides the header by scroll direction, and the
 * other asks for more items near the end. Derived states built from it decide whether the button
 * appears and which cards count as visible. User actions leave only through the callback
 * parameters, and the incoming state is never changed here.
 */
package flashsale.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.norsania.br.R
import com.norsania.bars.FilterSortBar
import com.norsania.bars.FilterSortBarState
import com.norsania.bars.ViewMode
import app.flashsale3.UIFlashsaleProductListState as FlashsaleProductListState
import app.product3.ProductItemState
import app.product3.ProductVariationState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import emptysearch.EmptySearchState as EmptyContent
import app.emptysearch.ui.EmptySearchScreen as EmptySearchContent
import grid.gridColumnCount
import app.product3.HorizontalProductItem
import app.product3.ProductItem
import kotlinx.coroutines.launch
import ui.graphics.UiText
import app.ui.theme.dimensions

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CampaignContent(
    state: FlashsaleProductListState,
    onAddToCartClicked: (ProductItemState, ProductVariationState) -> Unit,
    onProductClicked: (ProductItemState) -> Unit,
    onShowFiltersClicked: () -> Unit,
    onSortClicked: () -> Unit,
    onVisualizationModeClicked: () -> Unit,
    onLoadMoreItems: () -> Unit,
    widthSizeClass: WindowWidthSizeClass,
) {
    // Rebuilt on every recomposition from the incoming state. Filtering counts as active when any
    // filter is applied, sorting when an option is set, and the sort label falls back to an empty
    // literal when no option is chosen.
    val filterSortBarState = FilterSortBarState(
        isFilterActive = state.appliedFilters.isNotEmpty(),
        isSortingActive = state.sortState.option != null,
        sortText = UiText.LiteralText(state.sortState.option?.name.orEmpty()),
        visualizationMode = state.visualizationMode,
    )

    // The empty screen needs both conditions: while a load is still running with zero products,
    // the grid branch is shown with no items instead.
    if (!state.isLoading && state.products.isEmpty()) {
        EmptySearchContent(
            state = EmptyContent(text = stringResource(R.string.flashsale_product_list_empty_text)),
            modifier = Modifier.padding(horizontal = MaterialTheme.dimensions.contentPadding),
        )
    } else {
        // The column count depends on both the window's width class and the view mode.
        val columnCount = gridColumnCount(widthSizeClass, state.visualizationMode)
        // listState and scope are remembered, so they survive recomposition and both
        // LaunchedEffects stay attached to the same grid.
        val listState = rememberLazyGridState()
        val scope = rememberCoroutineScope()

        // Indices of the items currently laid out on screen
        val visibleIndices by remember {
            derivedStateOf { listState.layoutInfo.visibleItemsInfo.map { it.index }.toSet() }
        }
        // The button appears as soon as the first visible item is past index 0; derivedStateOf
        // only notifies readers when that boolean flips, not on every scroll pixel.
        val showScrollToTop by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

        var isCampaignVisible = remember { mutableStateOf(true) }

        // This holds the previous first-visible index between emissions of the direction collector
        // below.
        var lastVisibleIndex by remember { mutableIntStateOf(0) }

        // Header is shown while scrolling up and hidden while scrolling down
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemIndex }.collect { currentIndex ->
                isCampaignVisible.value = currentIndex <= lastVisibleIndex
                lastVisibleIndex = currentIndex
            }
        }

        // Both effects are keyed only on listState, so their collectors never restart. These
        // updated-state wrappers let the long-running collector read the latest callback, paging
        // flag, count and loading flag instead of values captured at first composition.
        val currentOnLoadMoreItems by rememberUpdatedState(onLoadMoreItems)
        val hasMoreItems by rememberUpdatedState(state.hasMoreItems)
        val productCount by rememberUpdatedState(state.products.size)
        val isLoading by rememberUpdatedState(state.isLoading)

        LaunchedEffect(listState) {
            // This emits on each new layout of the grid, including after new items arrive. The
            // check is therefore re-evaluated as the user scrolls and as the list grows.
            snapshotFlow { listState.layoutInfo }.collect { layoutInfo ->
                val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

                // The threshold is five items from the end. With 20 products, a last visible index
                // of 15 or more triggers loading, while 14 does not. With nothing laid out, the
                // index defaults to 0.
                if (!isLoading && hasMoreItems && lastVisibleIndex >= productCount - 5) {
                    currentOnLoadMoreItems()
                }
            }
        }
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .semantics { testTagsAsResourceId = true },
            topBar = {
                AnimatedVisibility(
                    visible = isCampaignVisible.value,
                    enter = slideInVertically(initialOffsetY = { -40 }) + fadeIn(initialAlpha = 0.3f),
                    exit = slideOutVertically() + fadeOut(),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = MaterialTheme.colorScheme.background),
                    ) {

                        FilterSortBar(
                            state = filterSortBarState,
                            onFilterClicked = onShowFiltersClicked,
                            onSortClicked = onSortClicked,
                            onVisualizationModeClicked = onVisualizationModeClicked,
                        )
                        // The delivery window's start and end are passed positionally after the
                        // modifier.
                        FlashsaleDeliveryDatesHeader(
                            Modifier
                                .fillMaxWidth()
                                .padding(MaterialTheme.dimensions.contentPadding),
                            state.deliveryDatesState.start,
                            state.deliveryDatesState.end,
                        )
                    }
                }
            },
            floatingActionButton = {
                AnimatedVisibility(
                    visible = showScrollToTop,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    FloatingActionButton(
                        onClick = {
                            scope.launch { listState.animateScrollToItem(0) }
                        },
                    ) {
                        Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null)
                    }
                }
            },
        ) { paddingValues ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(columnCount),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                state = listState,
                contentPadding = paddingValues,
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.dimensions.itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimensions.itemSpacing),
            ) {
                // Each key joins productId and name. The pair must be unique across the list,
                // because lazy layouts require distinct keys, and stable keys keep item state
                // attached to the same product when items are prepended or reordered.
                items(
                    count = state.products.size,
                    key = { index ->
                        "${state.products[index].productId}_${state.products[index].name}"
                    },
                ) { index ->

                    val product = state.products[index]
                    // Only items currently laid out shake their stock badge: it is what the list
                    // item's isLuxury and the grid item's showBadge drive (StockAlertBadge's pulse).
                    val isVisible = index in visibleIndices

                    // The mode chosen here must match the column count computed earlier. In both
                    // cases, add-to-cart forwards the product together with the variation picked
                    // inside the item.
                    when (state.visualizationMode) {
                        ViewMode.LIST -> {
                            HorizontalProductItem(
                                state = product,
                                isLuxury = isVisible,
                                onClickProduct = { onProductClicked(product) },
                                onClickAddToCart = { variation -> onAddToCartClicked(product, variation) },
                            )
                        }
                        ViewMode.GRID -> {
                            ProductItem(
                                state = product,
                                showBadge = isVisible,
                                onClickProduct = { onProductClicked(product) },
                                onClickAddToCart = { variation -> onAddToCartClicked(product, variation) },
                            )
                        }
                    }
                }
            }
        }
    }
}
