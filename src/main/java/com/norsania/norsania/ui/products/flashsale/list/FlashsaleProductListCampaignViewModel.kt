/*
 * Drives a flash sale campaign's product list screen for one campaign and category. It loads pages
 * of products, keeps filter and sort choices, shows the campaign delivery dates and reacts to
 * add-to-cart results. All screen state sits in one state holder exposed as a StateFlow, and every
 * action copies that state. Actions that change the query then call loadProductsInternal with the
 * applied filters, sort option and page. setupViewModel must run first: it fills the sort options,
 * starts the delivery date fetch, binds the delegate to viewModelScope and collects its effects,
 * then loads the first page. Filter edits stay staged in the filter sheet until applyFilters, and
 * each server result then overwrites the applied filters.
 */
package com.norsania.norsania.ui.products.flashsale.list

import androidx.lifecycle.viewModelScope
import arrow.core.raise.either
import cart.events.BasketEvent
import flashsale.FlashsaleProductsResult
import app.filter.SelectedFilter
import com.norsania.domain.models.catalog.SortOption
import app.time.toLegacyDate
import domain.usecase.FindByIdAndNameUseCase
import com.norsania.bars.ViewMode
import app.quarebex.BriteRiaViewModel2
import app.quarebex.MediaPlayerBase
import flashsale.filter.FilterType
import flashsale.filter.FlashsaleProductFilterValue as FilterValue
import app.flashsale3.UIFlashsaleProductListState as FlashsaleProductListState
import com.norsania.norsania.ui.common.date.HumanFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.product3.ProductItemState
import app.product3.ProductVariationState
import logging.Logger
import app.product.mapper2.FilterMapper
import app.product.mapper2.ProductMapper
import app.member.MemberCounter
import app.ui.mvvm.BaseMvvmViewModel
import app.campaign3.PersonalizedProductsUseCase
import app.productdetail.CategoryEffect
import app.di5.SortOptionType
import app.ui.UiStateHolder as StateHolder
import tracking.products.ProductListTracker
import java.util.Calendar

/**
 * The MediaPlayerBase members are forwarded to briteRiaDelegate, the same object that supplies the
 * effect flow and performs addToCart.
 */
class FlashsaleProductListCampaignViewModel internal constructor(
    private val campaignId: Long,
    private val categoryId: Long,
    private val humanFormatter: HumanFormatter,
    private val analytics: ProductListTracker,
    private val getMemberUseCase: MemberCounter,
    private val getFlashsaleProductsUseCase: PersonalizedProductsUseCase,
    private val getCampaignDeliveryDatesByDeliveryZoneUseCase: FindByIdAndNameUseCase,
    private val briteRiaDelegate: BriteRiaViewModel2,
    private val uiFlashsaleProductItemMapper: ProductMapper,
    private val productFilterMapper: FilterMapper,
) : BaseMvvmViewModel(), MediaPlayerBase by briteRiaDelegate {
    private val stateHolder = StateHolder(FlashsaleProductListState())

    /**
     * Built once, with one option per SortOptionType entry in declaration order. initializeState
     * makes the first one the default, and selectSortOption looks options up here by name.
     */
    private val sortOptions: List<SortOption> = SortOptionType.entries.map { uiFlashsaleProductItemMapper.toSortOption(it) }

    val state: StateFlow<FlashsaleProductListState>
        get() = stateHolder.state

    /**
     * Every state change in this class goes through this transform, which the holder applies to
     * its current state.
     */
    fun updateState(state: (FlashsaleProductListState) -> FlashsaleProductListState) {
        stateHolder.update(state)
    }

    fun receiveEvents(): Flow<CategoryEffect> = briteRiaDelegate.events

    /**
     * The delegate needs a scope before it can emit effects, so collectEvents binds viewModelScope
     * here before it starts collecting.
     */
    fun bindCoroutineScope(coroutineScope: CoroutineScope) {
        briteRiaDelegate.setCoroutineScope(coroutineScope)
    }

    fun setupViewModel() {
        Logger.info("Starting FlashsaleProductListCampaignViewModel for campaignId: $campaignId and  categoryId: $categoryId")
        analytics.trackCategoryView(categoryId = categoryId, campaignId = campaignId)
        // This runs before the load so the request uses the first sort option's value instead of
        // the fallback sort id.
        initializeState()
        fetchDeliveryDates()
        collectEvents()
        loadProductsInternal(
            selectedFilters = state.value.appliedFilters,
            selectedOption = state.value.sortState.selectedOption,
            pageNumber = state.value.currentPage
        )
    }

    private fun showLoading() {
        updateState {
            it.copy(
                isLoading = true,
            )
        }
    }

    private fun endLoading() {
        updateState {
            it.copy(
                isLoading = false,
            )
        }
    }

    /**
     * Staged selections become the applied ones and the sheet closes. Paging is reset before the
     * load so the page number read afterwards is 1, and hasMoreItems is true so the paging guard
     * cannot skip the request.
     */
    fun applyFilters() {
        val selectedFilters = state.value.filterSheetState.stagedSelections
        updateState {
            it.copy(
                appliedFilters = selectedFilters,
                filterSheetState = it.filterSheetState.copy(
                    visible = false
                )
            )
        }
        resetPaging()
        loadProductsInternal(
            selectedFilters = selectedFilters,
            selectedOption = state.value.sortState.selectedOption,
            pageNumber = state.value.currentPage
        )
    }

    /**
     * Both success variants only replace the confirmation banner state. Every basket event ends
     * loading, including ones matched by no branch here, which clears the loading started for a
     * fast-buy success in collectEvents.
     */
    fun onBasketEvent(event: BasketEvent) {
        if (event is BasketEvent.AddProductSuccess) {
            updateState {
                it.copy(
                    confirmAddToCartState = event.confirmationState,
                )
            }
        } else if (event is BasketEvent.AddProductSuccessWithWarning) {
            updateState {
                it.copy(
                    confirmAddToCartState = event.confirmationState,
                )
            }
        } else if (event is BasketEvent.ShowError) {
            showError(event.error)
        }
        endLoading()
    }

    fun hideBanner() {
        // Keeps the other confirmation fields and only hides the banner.
        val currentBasketState = state.value.confirmAddToCartState.copy(isVisible = false)
        updateState {
            it.copy(confirmAddToCartState = currentBasketState)
        }
    }

    fun showBasket() {
        hideBanner()
        dispatchEvent(FlashsaleListEvent.Navigate(FlashsaleNavigation.Basket))
    }

    /**
     * Only the applied filters are cleared; stale staged selections are replaced from the applied
     * list the next time showFilters opens the sheet.
     */
    fun resetFilters() {
        updateState {
            it.copy(
                appliedFilters = emptyList(),
                filterSheetState = it.filterSheetState.copy(
                    visible = false
                )
            )
        }
        resetPaging()
        loadProductsInternal(
            selectedFilters = emptyList(),
            selectedOption = state.value.sortState.selectedOption,
            pageNumber = state.value.currentPage
        )
    }

    /**
     * Changes only the staged selections; nothing loads until applyFilters. Price is
     * single-choice: selecting a price first drops any staged price, so staged [S, M, 0-50] plus
     * price 50-100 gives [S, M, 50-100]. Sizes accumulate. Deselecting removes every staged value
     * with the same name, whatever its type.
     */
    fun toggleFilterValue(value: FilterValue, isSelected: Boolean) {
        val currentSelections = state.value.filterSheetState.stagedSelections.toMutableList()

        if (isSelected) {
            if (FilterType.PRICE == value.type) {
                currentSelections.removeIf { it.type == FilterType.PRICE }
            }
            currentSelections.add(value)
        } else {
            currentSelections.removeIf { it.name == value.name }
        }

        updateAvailableFilters(currentSelections)
    }

    // Restarts paging from the first page
    private fun resetPaging() {
        // hasMoreItems must be true again, or loadProductsInternal would treat a restarted query
        // as finished once the page rises past 1.
        updateState { it.copy(hasMoreItems = true, currentPage = 1) }
    }

    /**
     * Each available item is marked selected when any new selection has the same name, so matching
     * is by name only. The sheet's loading flag is cleared and the staged list replaced in the
     * same update.
     */
    private fun updateAvailableFilters(newSelections: List<FilterValue>) {
        val updatedFilters = state.value.filterSheetState.availableFilters.map { group ->
            group.copy(items = group.items.map { filter ->
                filter.copy(selected = newSelections.any {
                    it.name == filter.name
                })
            })
        }

        updateState {
            it.copy(
                filterSheetState = it.filterSheetState.copy(
                    isLoading = false,
                    availableFilters = updatedFilters,
                    stagedSelections = newSelections
                )
            )
        }
    }

    /**
     * Closes the filter sheet; the selected sort option is left as is.
     */
    fun dismissFilterSheet() {
        updateState {
            it.copy(
                filterSheetState = it.filterSheetState.copy(visible = false)
            )
        }
    }

    /**
     * The page rises before the request. If that request fails, loadProductsInternal steps the
     * page back down.
     */
    fun loadMoreProducts() {
        updateState { it.copy(currentPage = it.currentPage + 1) }
        loadProductsInternal(
            selectedFilters = state.value.appliedFilters,
            selectedOption = state.value.sortState.selectedOption,
            pageNumber = state.value.currentPage
        )
    }

    /**
     * Opens product detail, with ids narrowed from Long to Int.
     */
    fun openProductDetail(productItemState: ProductItemState) {
        // These Long ids are narrowed with toInt, and the item's campaign id and name travel as
        // the sub category fields.
        val productId = productItemState.productId.toInt()
        val subCategoryId = productItemState.campaignId.toInt()
        val subCategoryName = productItemState.campaignName
        val categoryId = productItemState.categoryId.toInt()
        dispatchEvent(
            FlashsaleListEvent.Navigate(
                FlashsaleNavigation.ProductDetail(subCategoryId, subCategoryName, categoryId, productId)
            )
        )
    }

    fun removeFilter(filterToRemove: SelectedFilter) {
        // Works on staged selections, so the removal reaches the product query only after
        // applyFilters.
        val updatedFilters = state.value.filterSheetState.stagedSelections.filter { it.name != filterToRemove.name }
        updateAvailableFilters(updatedFilters)
    }

    /**
     * Reopening re-seeds the staged list and item selection marks from the applied filters. This
     * drops any unapplied changes left from an earlier dismissFilterSheet.
     */
    fun showFilters() {
        updateState {
            it.copy(
                filterSheetState = it.filterSheetState.copy(
                    visible = true,
                    availableFilters = it.filterSheetState.availableFilters.map { group ->
                        group.copy(items = group.items.map { item ->
                            item.copy(selected = it.appliedFilters.any { appliedFilter ->
                                appliedFilter.name == item.name
                            })
                        })
                    },
                    stagedSelections = it.appliedFilters,
                )
            )
        }
    }

    fun openSortPanel() {
        updateState {
            it.copy(
                sortState = it.sortState.copy(
                    isVisible = true
                )
            )
        }
    }

    fun closeSortPanel() {
        updateState {
            it.copy(
                sortState = it.sortState.copy(
                    isVisible = false
                )
            )
        }
    }

    fun selectSortOption(sortCriteria: String) {
        val selectedSortOption = sortOptions.find {
            it.name == sortCriteria
        } ?: return
        analytics.trackSortChange(selectedSortOption.name)
        updateState {
            it.copy(
                sortState = it.sortState.copy(
                    isVisible = false,
                    selectedOption = selectedSortOption
                )
            )
        }
        resetPaging()
        // The chosen option is passed directly rather than read back from state, while the page
        // comes from state after the paging reset, so it is 1.
        loadProductsInternal(
            selectedFilters = state.value.appliedFilters,
            selectedOption = selectedSortOption,
            pageNumber = state.value.currentPage
        )
    }

    /**
     * The first title becomes the title and the last becomes the subtitle. With one title both are
     * the same, and with none both are empty.
     */
    private fun updateTitles(titles: List<String>) {
        updateState {
            it.copy(
                title = titles.firstOrNull() ?: "",
                subtitle = titles.lastOrNull() ?: ""
            )
        }
    }

    /**
     * Inside either, the first failing bind short-circuits to ifLeft, so a failed member lookup
     * skips the date lookup. Each date is wrapped in a Calendar because that is what
     * humanFormatter.format takes. On failure the delivery dates are hidden; on success they are
     * shown with the formatted start and end.
     */
    private fun fetchDeliveryDates() {
        launchBlock {
            // The pair is built as start to end, matching the destructuring order in ifRight.
            either {
                val member = getMemberUseCase.getMember().bind()
                val (initDate, endDate) = getCampaignDeliveryDatesByDeliveryZoneUseCase.invoke(
                    campaignId,
                    member.lastDeliveryZone
                ).bind()
                val end = Calendar.getInstance().apply {
                    time = endDate.toLegacyDate()
                }.let {
                    humanFormatter.format(it)
                }
                val start = Calendar.getInstance().apply {
                    time = initDate.toLegacyDate()
                }.let {
                    humanFormatter.format(it)
                }
                start to end
            }.fold(
                ifLeft = { error ->
                    Logger.error("Error retrieving campaign delivery dates $error")
                    val currentState = state.value.deliveryDatesState
                    updateState {
                        it.copy(
                            deliveryDatesState = currentState.copy(isVisible = false)
                        )
                    }
                },
                ifRight = { data ->
                    val (start, end) = data
                    val currentState = state.value.deliveryDatesState
                    updateState {
                        it.copy(
                            deliveryDatesState = currentState.copy(isVisible = true, start = start, end = end)
                        )
                    }
                }
            )
        }
    }

    private fun loadProductsInternal(
        selectedFilters: List<FilterValue>,
        selectedOption: SortOption?,
        pageNumber: Int
    ) {
        // Nothing more to page through
        if (!state.value.hasMoreItems && state.value.currentPage > 1) {
            return
        }

        launchBlock {
            showLoading()
            // Sizes are sent by name and the price by its value. toggleFilterValue keeps at most
            // one staged price, and an empty string is sent when none is applied. Without a sort
            // option the sort id falls back to "1".
            val selectedSizes = selectedFilters.filter { it.type == FilterType.SIZE }.map { it.name }
            val selectedPrice = selectedFilters.find { it.type == FilterType.PRICE }?.value ?: ""
            val sortId = selectedOption?.value ?: "1"
            getFlashsaleProductsUseCase.loadPersonalizedProducts(
                campaignId,
                categoryId,
                pageNumber,
                sortId,
                selectedSizes,
                selectedPrice
            ).fold(
                ifLeft = { error ->
                    updateState {
                        // A failed later page steps the page back only if state still points at
                        // it, so a failure on page 3 returns to page 2. If a sort or filter change
                        // has already reset paging to 1, the state is left alone.
                        if (pageNumber > 1 && it.currentPage == pageNumber) it.copy(currentPage = pageNumber - 1) else it
                    }
                    endLoading()
                    Logger.error("Error retrieving campaign products $error")
                },
                ifRight = { result ->
                    // A page above the current one belongs to a query that a sort or filter
                    // change has since restarted at page 1.
                    if (pageNumber > state.value.currentPage) return@fold
                    updateTitles(result.titles)
                    onResultFilters(result)
                    onProductResult(result, pageNumber)
                    endLoading()
                }
            )
        }
    }

    fun onProductVariationSelected(item: ProductItemState, productVariation: ProductVariationState?) {
        // The delegate performs the add-to-cart. Its outcome comes back as a CategoryEffect in
        // collectEvents and as a BasketEvent in onBasketEvent.
        briteRiaDelegate.addToCart(item, productVariation)
    }

    private fun collectEvents() {
        bindCoroutineScope(viewModelScope)
        collectFlow(receiveEvents()) { resultEvent ->
            when (resultEvent) {
                is CategoryEffect.BriteRiaActionSuccess -> {
                    // A fast-buy success shows loading; it is cleared later by onBasketEvent,
                    // which always ends loading whatever basket event arrives.
                    showLoading()
                    dispatchEvent(FlashsaleListEvent.ShowBriteRiaMessage(resultEvent.request))
                }

                is CategoryEffect.BriteRiaActionAddToCart -> {
                    // A failed add-to-cart clears loading and shows the error carried by the
                    // effect.
                    endLoading()
                    showError(resultEvent.error)
                }
            }
        }
    }

    /**
     * Publishes the sort list into state and selects its first entry, or null if the list is
     * empty.
     */
    private fun initializeState() {
        updateState {
            it.copy(
                sortState = it.sortState.copy(
                    sortOptions = sortOptions,
                    selectedOption = sortOptions.firstOrNull()
                )
            )
        }
    }

    private fun onResultFilters(result: FlashsaleProductsResult) {
        // Available filters are rebuilt from each result as a size group followed by a price
        // group.
        val filters = listOf(
            productFilterMapper.sizeFilter(result.sizes),
            productFilterMapper.priceFilter(result.priceRanges),
        )
        // The applied filters come from the server result, which overwrites what applyFilters
        // or resetFilters just set; the server's view of applied sizes and prices is what the UI
        // shows.
        val stagedFilters = productFilterMapper.sizeOptions(result.appliedSizeFilters) +
                productFilterMapper.priceOptions(result.appliedPriceRangeFilters)
        updateState {
            it.copy(
                appliedFilters = stagedFilters,
                filterSheetState = it.filterSheetState.copy(availableFilters = filters)
            )
        }
    }

    /**
     * Analytics receives every returned product, including the ones dropped below. Products
     * without variations are removed, so 20 returned items with 2 lacking variations add 18.
     * totalItems comes from the server rather than from this count.
     */
    private fun onProductResult(productResult: FlashsaleProductsResult, pageNumber: Int) {
        analytics.trackProductList(productResult.products)
        val products = productResult.products.map { product -> uiFlashsaleProductItemMapper.toProduct(product, true) }
        val filteredProducts = products.filter { product -> product.variations.isNotEmpty() }
        // The append is computed from the current list outside the update. It is used only for
        // pages above 1, while page 1 replaces the list.
        val updatedProducts = state.value.products + filteredProducts
        updateState {
            it.copy(
                totalItems = productResult.totalProducts,
                hasMoreItems = productResult.hasMorePages,
                products = if (pageNumber == 1) filteredProducts else updatedProducts
            )
        }
    }

    /**
     * Switches between grid and list, logs and tracks the new mode, then stores it.
     */
    fun toggleVisualizationMode() {
        val newMode = when (state.value.visualizationMode) {
            ViewMode.GRID -> ViewMode.LIST
            ViewMode.LIST -> ViewMode.GRID
        }

        Logger.info("Visualization mode changed to $newMode")
        analytics.trackViewMode(newMode)

        updateState {
            it.copy(visualizationMode = newMode)
        }
    }

    companion object
}
