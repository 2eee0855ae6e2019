package app.flashsale.catalog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import app.flashsale.UiFlashsaleProductListCatalogState as CatalogUiState

import com.norsania.br.R

import app.ui.theme.spacing

import app.emptysearch.ui.EmptySearchScreen as EmptyState
import emptysearch.EmptySearchState as EmptyStateUiModel

import grid.gridColumnCount as getGridColumnsCount

import kotlinx.coroutines.launch

import com.norsania.bars.FilterSortBar as OptionsBar
import com.norsania.bars.FilterSortBarState as OptionsBarState
import com.norsania.bars.ViewMode

import app.product3.ProductItemState as Product
import app.product3.ProductItem as ProductGridItem
import app.product3.HorizontalProductItem as ProductListItem
import app.product3.ProductVariationState as ProductVariation

/**
 * Flashsale Product List Catalog Content - Main content for the product catalog screen
 *
 * This component renders the scrollable product catalog with:
 * - Animated options bar that appears/disappears based on scroll direction
 * - Product grid/list items depending on the visualization mode
 * - Infinite scroll with a preload threshold
 * - Empty state messaging
 * - Scroll-to-top button once the list has been scrolled
 *
 * @param state Complete catalog UI state
 * @param optionsBarState State for the options bar (filters, sort, etc.)
 * @param products List of products to display
 * @param onAddToCartClicked Callback for add to cart button
 * @param onProductClicked Callback for product item click
 * @param onShowFiltersClicked Callback triggered when filter button clicked
 * @param onSortClicked Callback for sort button
 * @param onVisualizationModeClicked Callback for a view mode button
 * @param onLoadMoreItems Callback for infinite scroll pagination
 * @param screenWidth Current screen width, used to pick the number of grid columns
 */
@Composable
fun FlashsaleProductListCatalogContent(
    state: CatalogUiState,
    optionsBarState: OptionsBarState,
    products: List<Product>,
    onAddToCartClicked: (Product, ProductVariation) -> Unit,
    onProductClicked: (Product) -> Unit,
    onShowFiltersClicked: () -> Unit,
    onSortClicked: () -> Unit,
    onVisualizationModeClicked: () -> Unit,
    onLoadMoreItems: () -> Unit,
    screenWidth: WindowWidthSizeClass,
) {
    // The empty message shows only once loading has finished, so an empty list that is still
    // loading goes on to the grid with just the header.
    if (state.isLoading.not() && products.isEmpty()) {
        EmptyState(
            EmptyStateUiModel(stringResource(R.string.flashsale_product_list_empty_text)),
            Modifier.padding(horizontal = 16.dp)
        )
    } else {

        // The column count depends on both the width and the view mode. The header span below
        // reuses it, so the header always fills one full row.
        val gridColumnsNumbers = getGridColumnsCount(screenWidth, state.visualizationMode)

        // Grid state for scroll control and infinite scroll detection
        val gridState = rememberLazyGridState()
        val scope = rememberCoroutineScope()

        // Indexes of the grid items currently on screen
        val visibleItemIndexes by remember {
            // derivedStateOf recomposes readers only when the set of indexes changes, not on every
            // scroll pixel. These are grid indexes, and the header occupies grid index 0.
            derivedStateOf { gridState.layoutInfo.visibleItemsInfo.map { it.index }.toSet() }
        }

        // Derived state: Detects if user has scrolled past first item
        // Used to show/hide the scroll-to-top button
        val isListScrolled by remember {
            // Index 0 is the article count header, so the button appears once the header has
            // scrolled fully off screen.
            derivedStateOf { gridState.firstVisibleItemIndex > 0 }
        }

        // States for animated options bar visibility based on scroll direction
        var isAnimatedBarVisible by remember { mutableStateOf(true) }
        // The starting value is 0, so the first emission (index 0) keeps the bar visible.
        var lastScrollIndex by remember { mutableIntStateOf(0) }

        // Detect scroll direction: the bar stays visible unless the list moved down
        LaunchedEffect(gridState) {
            // This emits only when the first visible index changes, so scrolling within one row
            // never toggles the bar.
            snapshotFlow { gridState.firstVisibleItemIndex }
                .collect { currentIndex ->
                    isAnimatedBarVisible = currentIndex <= lastScrollIndex
                    lastScrollIndex = currentIndex
                }
        }

        // Both effects are keyed only on gridState and never restart. These wrappers let the
        // collectors read the latest callback, flags and size instead of the values captured on
        // the first composition.
        val currentOnLoadMoreItems by rememberUpdatedState(onLoadMoreItems)
        val hasMoreItems by rememberUpdatedState(state.hasMoreItems)
        val productsCount by rememberUpdatedState(products.size)
        val isLoading by rememberUpdatedState(state.isLoading)

        // Infinite scroll pagination logic
        // Triggers loading more products when the last visible item is within 5 of the end
        LaunchedEffect(gridState) {
            // layoutInfo changes on every scroll frame, so this can run many times while near the
            // end. The isLoading guard is what stops repeated calls, which means the caller must
            // switch isLoading to true promptly after a load request.
            snapshotFlow { gridState.layoutInfo }
                .collect { layoutInfo ->
                    if (!isLoading && hasMoreItems) {
                        // With no visible items this falls back to 0. That triggers a load only
                        // when productsCount is 5 or less.
                        val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                        // lastVisibleIndex is a grid index that includes the header, while
                        // productsCount counts only products. With 20 products the grid has
                        // indexes 0 to 20, and a load fires once the last visible index is 15 or
                        // more. If there are fewer than 5 products, the threshold is negative, so
                        // any layout pass triggers a load while more items remain.
                        if (lastVisibleIndex >= productsCount - 5) {
                            // This runs inside the collector, so it is called from the effect's
                            // coroutine, not from a click handler.
                            currentOnLoadMoreItems()
                        }
                    }
                }
        }

        // testTagsAsResourceId exposes the testTag values below, "plp_catalog" and "product_item",
        // as resource ids to UI automation tools outside Compose.
        Scaffold(
            modifier = Modifier
                .fillMaxHeight()
                .semantics { testTagsAsResourceId = true },
            topBar = {
                // Animated wrapper for options bar - slides in/out based on scroll direction
                AnimatedVisibility(
                    visible = isAnimatedBarVisible,
                    enter = slideInVertically(initialOffsetY = { -40 }) + fadeIn(initialAlpha = 0.3f),
                    exit = slideOutVertically() + fadeOut()
                ) {
                    // The lambdas are passed in positional order: filters, then sort, then view
                    // mode. Reordering the OptionsBar parameters would silently swap the actions.
                    OptionsBar(
                        optionsBarState,
                        { onShowFiltersClicked() },
                        { onSortClicked() },
                        { onVisualizationModeClicked() }
                    )
                }
            },
            floatingActionButton = {
                // Scroll-to-top button
                AnimatedVisibility(
                    visible = isListScrolled,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    FloatingActionButton(onClick = {
                        scope.launch {
                            // animateScrollToItem is a suspend function, so it needs the
                            // remembered scope. Index 0 is the header, so this scroll lands on the
                            // article count.
                            gridState.animateScrollToItem(0)
                        }
                    }) {
                        Icon(imageVector = Icons.Filled.ArrowUpward, contentDescription = null)
                    }
                }
            }
        ) { padding ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(gridColumnsNumbers),
                modifier = Modifier
                    .padding(padding)
                    .testTag("plp_catalog"),
                state = gridState,
                contentPadding = PaddingValues(MaterialTheme.spacing.medium),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            ) {
                // Header with the total number of articles, spanning the whole row
                item(span = { GridItemSpan(gridColumnsNumbers) }) {
                    // state.totalItems is formatted into the string, so it can differ from
                    // products.size while pages are still loading.
                    Text(
                        text = stringResource(
                            R.string.product_list_articles,
                            state.totalItems,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = MaterialTheme.spacing.medium,
                                vertical = MaterialTheme.spacing.small
                            ),
                        textAlign = TextAlign.Left,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Render products with stable keys
                items(
                    count = products.size,
                    key = { index -> "${products[index].productId}_${products[index].variationId}" }
                ) { index ->
                    val product = products[index]
                    // Select appropriate item component based on visualization mode
                    when (state.visualizationMode) {
                        // Each item's products index is shifted by one for the header and checked
                        // against the visible grid indexes from above. Both view modes receive the
                        // same arguments in the same order.
                        ViewMode.LIST -> ProductListItem(
                            product,
                            Modifier.testTag("product_item"),
                            index + 1 in visibleItemIndexes,
                            { onProductClicked(product) },
                            { variation ->
                                onAddToCartClicked(
                                    product,
                                    variation
                                )
                            }
                        )

                        ViewMode.GRID -> ProductGridItem(
                            product,
                            Modifier.testTag("product_item"),
                            index + 1 in visibleItemIndexes,
                            { onProductClicked(product) },
                            { variation ->
                                onAddToCartClicked(
                                    product,
                                    variation
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
