/*
 * Renders a paged product screen that shows an empty-search screen, a full-screen loader, an
 * offline screen with retry, or the product grid, chosen from the paging refresh state. In the
 * grid branch one LazyGridState drives three things: a snapshotFlow on the first visible index
 * that hides the filter/sort bar while scrolling down, a derived flag that shows a scroll-to-top
 * button, and a derived set of on-screen indices passed to each item. Items are read from
 * LazyPagingItems by index, keyed through productKey, and drawn as horizontal rows or grid cards
 * depending on the view mode. Product clicks, add-to-cart selections and bar actions go straight
 * out through the callbacks.
 */
package torrotia.list.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.norsania.bars.FilterSortBar
import com.norsania.bars.FilterSortBarState
import com.norsania.bars.ViewMode
import app.torrotia.UITorrotiaProductListState
import com.norsania.br.R
import app.emptysearch.ui.EmptySearchScreen
import emptysearch.EmptySearchState
import grid.gridColumnCount
import java.util.UUID
import kotlinx.coroutines.launch
import loader.FullScreenLoader
import app.offline.OfflineScreen
import app.offline.OfflineScreenState
import app.product3.HorizontalProductItem
import app.product3.ProductItem
import app.product3.ProductItemState
import app.product3.ProductVariationState
import ui.graphics.UiText
import app.ui.theme.spacing

/**
 * The callbacks are only invoked from click handlers and are never stored. The column count
 * depends on both screenWidth and state.visualizationMode.
 */
@Composable
fun TorrotiaProductListContent(
    state: UITorrotiaProductListState,
    optionsBarState: FilterSortBarState,
    products: LazyPagingItems<ProductItemState>,
    onAddToCartClicked: (ProductItemState, ProductVariationState) -> Unit,
    onProductClicked: (ProductItemState) -> Unit,
    onShowFiltersClicked: () -> Unit,
    onSortClicked: () -> Unit,
    onVisualizationModeClicked: () -> Unit,
    screenWidth: WindowWidthSizeClass,
) {
    // An empty snapshot counts as "no results" only once a refresh has finished without error. An
    // empty list after a failed refresh therefore shows the offline screen, not the empty-search screen.
    if (products.itemSnapshotList.isEmpty() && products.loadState.refresh is LoadState.NotLoading) {
        // state.title is passed as the format argument of the empty-text string resource.
        EmptySearchScreen(
            EmptySearchState(stringResource(R.string.product_search_empty_text, state.title))
        )
    } else {
        // Reached when items exist or the refresh has not finished cleanly. A Loading or Error
        // refresh replaces any items already on screen with a full-screen state.
        when (products.loadState.refresh) {
            LoadState.Loading -> {
                FullScreenLoader()
            }

            is LoadState.Error -> {
                // Both texts are resource references, so they are resolved against the current
                // locale when OfflineScreen displays them.
                val offlineState = OfflineScreenState(
                    title = UiText.ResourceText(R.string.product_search_error_text_title),
                    message = UiText.ResourceText(R.string.product_search_error_text),
                )
                // While a retry runs, refresh turns Loading, so the loader takes the place of this
                // screen until the retry succeeds or fails again.
                OfflineScreen(
                    state = offlineState,
                    onRetryClicked = { retryProducts(products) },
                )
            }

            is LoadState.NotLoading -> {
                // Everything remembered inside this branch is forgotten when refresh leaves
                // NotLoading. The grid position, bar visibility and previous index therefore start
                // over after any reload.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    // Recomputed on every recomposition, so switching view mode or width class
                    // changes the column count immediately.
                    val columnCount = gridColumnCount(screenWidth, state.visualizationMode)
                    val gridState = rememberLazyGridState()
                    // derivedStateOf reads layoutInfo, so readers recompose only when the
                    // resulting set changes, not on every scrolled pixel.
                    val visibleIndices by remember {
                        derivedStateOf { computeVisibleIndices(gridState) }
                    }
                    val scope = rememberCoroutineScope()
                    // Flips only when the first visible index crosses zero, so small scrolls
                    // inside the first row do not recompose the button.
                    val canScroll by remember {
                        derivedStateOf { canScrollUp(gridState) }
                    }
                    // Starts visible so the bar is shown before any scroll event arrives.
                    var showOptionsBar by remember { mutableStateOf(true) }
                    // Starts at 0 to match the grid's initial first index, so the first emission
                    // of 0 keeps the bar shown.
                    var previousIndex by remember { mutableIntStateOf(0) }
                    // Keyed on gridState, so the collector runs for as long as this grid state
                    // lives and restarts only with a new one.
                    LaunchedEffect(gridState) {
                        snapshotFlow { gridState.firstVisibleItemIndex }
                            .collect { visibleIndex ->
                                // The options bar stays visible unless the list moved further down
                                showOptionsBar = visibleIndex <= previousIndex
                                // Updated after the comparison, so each emission is compared with
                                // the one before it. For example, going from 4 to 5 hides the bar,
                                // while going from 5 to 3, or staying at 5, shows it.
                                previousIndex = visibleIndex
                            }
                    }
                    // The Scaffold's paddingValues are applied to the grid so that its items are
                    // laid out below the top bar slot.
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        topBar = {
                            AnimatedVisibility(
                                visible = showOptionsBar,
                                enter = slideInVertically(initialOffsetY = { slideInOffsetY(it) }) +
                                    fadeIn(initialAlpha = 0.3f),
                                exit = slideOutVertically() + fadeOut(),
                            ) {
                                // Each bar action is wrapped in a lambda that only forwards to the
                                // matching callback.
                                FilterSortBar(
                                    optionsBarState,
                                    { onShowFiltersClicked() },
                                    { onSortClicked() },
                                    { onVisualizationModeClicked() },
                                )
                            }
                        },
                        floatingActionButton = {
                            AnimatedVisibility(
                                visible = canScroll,
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ) {
                                // Shown only while canScroll is true, that is, once the first item
                                // has fully scrolled out of view.
                                FloatingActionButton(
                                    onClick = {
                                        scope.launch {
                                            // animateScrollToItem suspends, so it runs in the
                                            // composition-bound scope and is cancelled if this
                                            // branch leaves composition.
                                            gridState.animateScrollToItem(0)
                                        }
                                    },
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.KeyboardArrowUp,
                                        contentDescription = null,
                                    )
                                }
                            }
                        },
                    ) { paddingValues ->
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(columnCount),
                            modifier = Modifier.padding(paddingValues).fillMaxSize(),
                            state = gridState,
                            contentPadding = PaddingValues(MaterialTheme.spacing.medium),
                            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                        ) {
                            // count includes placeholders. products[index] tells paging that the
                            // index was accessed, which can trigger the next page load, while the
                            // key lambda uses peek, which reads without that side effect. A null
                            // item draws nothing in its slot.
                            items(
                                count = products.itemCount,
                                key = productKey(products),
                            ) { index ->
                                val product: ProductItemState = products[index] ?: return@items
                                // Both layouts get the same flag, which is true when the index is
                                // in the set of laid-out items, and the same callbacks.
                                when (state.visualizationMode) {
                                    ViewMode.LIST -> {
                                        HorizontalProductItem(
                                            state = product,
                                            isLuxury = visibleIndices.contains(index),
                                            onClickProduct = { onProductClicked(product) },
                                            onClickAddToCart = { variationSelected ->
                                                onAddToCartClicked(product, variationSelected)
                                            },
                                        )
                                    }

                                    ViewMode.GRID -> {
                                        ProductItem(
                                            state = product,
                                            showBadge = visibleIndices.contains(index),
                                            onClickProduct = { onProductClicked(product) },
                                            onClickAddToCart = { variationSelected ->
                                                onAddToCartClicked(product, variationSelected)
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

private fun retryProducts(pagingItems: LazyPagingItems<ProductItemState>) {
    // Delegates to the paging library's retry, which re-runs loads that ended in error.
    pagingItems.retry()
}

private fun computeVisibleIndices(state: LazyGridState): Set<Int> {
    // visibleItemsInfo lists every item currently laid out, partly visible ones included, so edge
    // rows count as visible.
    return state.layoutInfo.visibleItemsInfo.map { it.index }.toSet()
}

private fun canScrollUp(state: LazyGridState): Boolean {
    // Any position inside item 0 yields false; index 1 or higher yields true.
    return state.firstVisibleItemIndex > 0
}

// Fixed start offset in pixels, independent of the bar's height
private fun slideInOffsetY(height: Int): Int = -40

/**
 * Lazy grid keys must be unique within the list, so the same productId and campaignId pair must
 * not appear twice.
 */
private fun productKey(products: LazyPagingItems<ProductItemState>): (Int) -> Any {
    return { index ->
        val product = products.peek(index)
        // A loaded item gets a key like "12_3" for productId 12 and campaignId 3. A slot that peek
        // reports as null gets a newly generated random UUID on each call.
        product?.let {
            "${it.productId}_${it.campaignId}"
        } ?: UUID.randomUUID()
    }
}
