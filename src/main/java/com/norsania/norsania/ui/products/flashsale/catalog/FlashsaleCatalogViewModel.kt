/*
 * Drives a paged flash-sale product catalog for one category: it requests pages through the use
 * case with the current sort and applied filters, appends mapped items to a snapshot list, and
 * writes title, totals, loading and view mode into a state holder. Filters live in two lists: a
 * draft edited in the sheet and an applied list sent with requests; applying copies draft to
 * applied, discarding copies back. Each successful response also rebuilds the filter groups shown
 * in the sheet. Add-to-cart and size or quantity calls go to the delegate, whose effects and
 * basket events become loading, error or confirmation state.
 */
package com.norsania.norsania.ui.products.flashsale.catalog

import app.productlist.tracking.Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.norsania.bars.FilterSortBarState
import com.norsania.bars.ViewMode
import cart.events.BasketEvent
import app.flashsale.UiFlashsaleProductListCatalogState as FlashsaleProductListCatalogState
import app.quarebex.BriteRiaViewModel2
import app.quarebex.MediaPlayerBase
import app.productdetail.CategoryEffect
import app.productdetail.BriteRiaState
import flashsale.filter.FlashsaleProductFilterSheetState as FilterSheetState
import flashsale.filter.FilterType
import flashsale.filter.FlashsaleProductFilterValue as FilterValue
import flashsale.filter.FlashsaleProductFilter
import flashsale.FlashsaleProductsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import logging.Logger2
import app.product.mapper2.FilterMapper
import app.product.mapper2.ProductMapper
import app.ui.mvvm.BaseMvvmViewModel
import productfilters.SortOptionsState
import app.product3.ProductItemState
import app.product3.ProductVariationState
import result.Result2
import app.filter.SelectedFilter
import app.filters.components.ProductFilterChipState
import app.di5.SortOptionType
import app.ui.UiStateHolder
import ui.graphics.UiText
import app.campaign3.ProductListUseCase

/**
 * MediaPlayerBase members not overridden below are delegated to briteRiaDelegate, the same object
 * used directly for add-to-cart and effects.
 */
class FlashsaleCatalogViewModel(
    private val categoryId: Long,
    private val analytics: Analytics,
    private val getCatalogProductsUseCase: ProductListUseCase,
    private val briteRiaDelegate: BriteRiaViewModel2,
    private val uiFlashsaleProductItemMapper: ProductMapper,
    private val productFilterMapper: FilterMapper,
) : BaseMvvmViewModel(),
    MediaPlayerBase by briteRiaDelegate {

    companion object

    private val stateHolder = UiStateHolder(FlashsaleProductListCatalogState())
    /**
     * Page number of the most recent request, starting at 1; it moves forward in onNextPage, back
     * on a failed later page, and returns to 1 in resetPagination.
     */
    private var page = 1
    /**
     * Taken from hasMorePages of the last successful response; while false, loadProducts sends no
     * request.
     */
    private var hasNextPage = true
    /**
     * Incremented by every request so a response can tell whether a newer request was started
     * after it.
     */
    private var loadRequestId = 0
    private var isPageLoading = false
    /**
     * Compose-observed list of loaded items; a page-1 response replaces it and later pages append
     * to it.
     */
    val products: SnapshotStateList<ProductItemState> = mutableStateListOf()
    val stateFlow: StateFlow<FlashsaleProductListCatalogState> get() = stateHolder.state

    /**
     * One option per SortOptionType entry in enum order; the first becomes the initial selection
     * in sortState.
     */
    private val sortOptions = SortOptionType.entries.map { uiFlashsaleProductItemMapper.toSortOption(it) }

    /**
     * Rebuilt from each successful response; the three option lists below hold the items of these
     * groups and are used to sort applied values into brand, category and price request arguments
     * by name.
     */
    private var filterGroups = mutableListOf<FlashsaleProductFilter>()
    private var categoryOptions: List<FilterValue> = mutableListOf()
    private var brandOptions: List<FilterValue> = mutableListOf()
    private var priceOptions: List<FilterValue> = mutableListOf()

    private var appliedFilters = mutableListOf<FilterValue>()
    private var draftFilters = mutableListOf<FilterValue>()

    val filterState = mutableStateOf(FilterSheetState())
    val sortState = mutableStateOf(SortOptionsState(sortOptions, sortOptions.firstOrNull()))

    val effectsFlow: Flow<CategoryEffect> get() = briteRiaDelegate.events

    /**
     * Loading only when the list is empty keeps already loaded pages when the screen starts again.
     */
    fun onStart() {
        analytics.trackFlashSaleSelected(categoryId)
        observeEffects()
        if (products.isEmpty()) {
            loadProducts()
        }
    }

    fun toggleLayout() {
        val current = stateFlow.value.visualizationMode
        val next = when (current) {
            ViewMode.GRID -> ViewMode.LIST
            ViewMode.LIST -> ViewMode.GRID
        }

        analytics.trackViewMode(next)
        setState { it.copy(visualizationMode = next) }
    }

    fun showSortSheet() {
        sortState.value = sortState.value.copy(isVisible = true)
    }

    fun hideSortSheet() {
        sortState.value = sortState.value.copy(isVisible = false)
    }

    fun onShowFilters() {
        Logger2.debug("onShowFiltersClicked")
        filterState.value = filterState.value.copy(visible = true)
    }

    /**
     * An unknown criteria name changes nothing; a known one hides the sheet and restarts loading
     * from page 1.
     */
    fun onSortSelected(sortCriteria: String) {
        val selected = sortOptions.firstOrNull { it.name == sortCriteria }

        if (selected != null) {
            analytics.trackSortChange(selected.name)

            sortState.value = sortState.value.copy(
                isVisible = false,
                selectedOption = selected,
            )

            products.clear()
            resetPagination()
            loadProducts()
        }
    }

    /**
     * Available filters are emptied here and refilled by the next successful response, which also
     * replaces the list because the page is back to 1.
     */
    fun clearAllFilters() {
        draftFilters.clear()
        appliedFilters.clear()
        resetPagination()

        filterState.value = filterState.value.copy(
            visible = false,
            availableFilters = emptyList(),
            stagedSelections = emptyList()
        )

        loadProducts()
    }

    fun applyDraftFilters() {
        resetPagination()
        // A copy is stored so later toggles on the draft do not change what requests send.
        appliedFilters = draftFilters.toMutableList()
        filterState.value = filterState.value.copy(visible = false)
        loadProducts()
    }

    fun discardDraftFilters() {
        // Draft is reset to a copy of the applied filters; the sheet shows the applied selections
        // through stagedSelections.
        draftFilters = appliedFilters.toMutableList()
        filterState.value = filterState.value.copy(
            visible = false,
            availableFilters = filterGroups,
            stagedSelections = appliedFilters
        )
    }

    fun showBasket() {
        hideBanner()
        dispatchEvent(FlashsaleEffect.Navigate(Navigation.Basket))
    }

    fun hideBanner() {
        val confirmState = stateFlow.value.confirmAddToCartState.copy(isVisible = false)
        setState {
            it.copy(confirmAddToCartState = confirmState)
        }
    }

    fun onAddToCart(item: ProductItemState, productVariation: ProductVariationState?) {
        briteRiaDelegate.addToCart(item, productVariation)
    }

    /**
     * A value counts as a brand when its name matches a brand option name; the request receives
     * its value field.
     */
    private fun collectSelectedFilterNames(): List<String> =
        appliedFilters
            .filter { filter -> brandOptions.any { it.name == filter.name } }
            .map { it.value }

    private fun collectCategoryFilterNames() =
        appliedFilters
            .filter { filter -> categoryOptions.any { it.name == filter.name } }
            .map { it.value }

    /**
     * Only the first matching price value is used, and an empty string is sent when none is
     * applied.
     */
    private fun findPriceFilterName(): String =
        appliedFilters
            .firstOrNull { filter -> priceOptions.any { it.name == filter.name } }
            ?.value
            .orEmpty()

    fun openProductDetail(productItemState: ProductItemState) {
        dispatchEvent(FlashsaleEffect.Navigate(Navigation.ProductDetail(productItemState.productId.toInt())))
    }

    /**
     * Only the draft changes; requests keep using the applied list until applyDraftFilters.
     */
    fun onFilterRemoved(filter: SelectedFilter) {
        draftFilters.removeIf { it.name == filter.name }
        refreshAvailableFilters()
    }

    /**
     * Returns a new state object on each call, holding a snapshot of the current sort, staged
     * filters and view mode rather than tracking later changes.
     */
    fun buildFilterUiState(): MutableState<FilterSortBarState> {
        val selectedSort = sortState.value.selectedOption

        return mutableStateOf(
            FilterSortBarState(
                isFilterActive = filterState.value.stagedSelections.isNotEmpty(),
                isSortingActive = (selectedSort != null),
                sortText = UiText.LiteralText(selectedSort?.name.orEmpty()),
                visualizationMode = stateFlow.value.visualizationMode
            )
        )
    }

    /**
     * Sets the loading flag, fetches the page with the current sort and filter arguments, then on
     * success updates titles, filter groups and items in that order; on failure it logs and shows
     * the error.
     */
    private fun loadProducts() {
        if (!hasNextPage) return

        val requestId = ++loadRequestId
        isPageLoading = true
        launchBlock {
            showLoading()

            val listProducts = getCatalogProductsUseCase.fetchProducts(
                categoryId,
                page,
                readSortValue(sortState),
                collectCategoryFilterNames(),
                collectSelectedFilterNames(),
                findPriceFilterName(),
            )

            // Only the latest request updates the list; earlier responses are dropped.
            if (requestId != loadRequestId) return@launchBlock
            isPageLoading = false

            when (listProducts) {
                is Result2.Success -> {
                    val productsResponse = listProducts.data

                    clearLoading()
                    setHeaderTitles(productsResponse.titles)
                    applyFiltersFromResult(productsResponse)
                    appendProducts(productsResponse)
                }

                is Result2.Failure -> {
                    clearLoading()
                    // Stepping back lets the next onNextPage retry the same page: page 3 fails,
                    // page becomes 2, the next call requests 3 again.
                    if (page > 1) page--
                    Logger2.error("Error retrieving catalog products ${listProducts.error}")
                    showError(listProducts.error)
                }
            }
        }
    }

    // Falls back to the default sort value when no option is selected.
    private fun readSortValue(sortState: MutableState<SortOptionsState>) =
        sortState.value.selectedOption?.value ?: "1"

    private fun resetPagination() {
        page = 1
        hasNextPage = true
    }

    private fun showLoading() {
        setState {
            it.copy(isLoading = true)
        }
    }

    private fun clearLoading() {
        setState {
            it.copy(isLoading = false)
        }
    }

    /**
     * Page 1 clears the list before adding, so reloads after a filter change replace the items
     * even when the list was not cleared earlier.
     */
    private fun appendProducts(productsResponse: FlashsaleProductsResult) {
        analytics.trackProductList(productsResponse.products)

        val newProducts = productsResponse.products.map {
            uiFlashsaleProductItemMapper.toProduct(it, stripHtml = true)
        }

        hasNextPage = productsResponse.hasMorePages
        setState {
            it.copy(
                totalItems = productsResponse.totalProducts,
                hasMoreItems = productsResponse.hasMorePages
            )
        }
        if (page == 1) {
            products.clear()
        }
        products.addAll(newProducts)
    }

    /**
     * Titles list ["Sale"] gives title "Sale" and an empty subtitle; an empty list gives both
     * empty.
     */
    private fun setHeaderTitles(titles: List<String>) {
        setState {
            it.copy(
                title = titles.getOrElse(0) { "" },
                subtitle = titles.getOrElse(1) { "" })
        }
    }

    override fun selectSize(size: ProductFilterChipState) {
        briteRiaDelegate.selectSize(size)
    }

    override fun confirm(state: BriteRiaState) {
        briteRiaDelegate.confirm(state)
    }

    override fun dismiss() {
        briteRiaDelegate.dismiss()
    }

    override fun selectQuantity(quantity: Int) {
        briteRiaDelegate.selectQuantity(quantity)
    }

    /**
     * All screen state changes go through this so they update the single state holder.
     */
    fun setState(update: (FlashsaleProductListCatalogState) -> FlashsaleProductListCatalogState) =
        stateHolder.updateState(update)

    private fun isNameSelected(name: String): Boolean {
        return draftFilters.any { it.name == name }
    }

    /**
     * Ignored while a request is in flight, which stops scrolling from requesting the same page
     * twice.
     */
    fun onNextPage() {
        if (isPageLoading) return
        page++
        loadProducts()
    }

    fun attachScope(coroutineScope: CoroutineScope) {
        briteRiaDelegate.setCoroutineScope(coroutineScope)
    }

    /**
     * Seeds both lists from the server-reported applied filters only while nothing is applied, so
     * after that the local selection wins.
     */
    private fun initFiltersIfEmpty(productsResponse: FlashsaleProductsResult) {
        if (appliedFilters.isEmpty()) {
            val categoryOptions = productFilterMapper.sizeOptions(productsResponse.appliedSizeFilters)
            val brandsOption = productFilterMapper.brandOptions(productsResponse.appliedBrandFilters)
            val priceOptions = productFilterMapper.priceOptions(productsResponse.appliedPriceRangeFilters)

            appliedFilters = (categoryOptions + brandsOption + priceOptions).toMutableList()
            draftFilters = appliedFilters.toMutableList()
        }
    }

    private fun applyFiltersFromResult(productsResponse: FlashsaleProductsResult) {
        // Runs before building the brand filter so isSelected reads the freshly seeded draft;
        // sizes and prices are mapped without a selection callback.
        initFiltersIfEmpty(productsResponse)

        val newSizesFilter = productFilterMapper.sizeFilter(sizes = productsResponse.sizes)
        val newBrandsFilter = productFilterMapper.brandFilter(brands = productsResponse.brands, isSelected = { isNameSelected(it) })
        val newPricesFilter = productFilterMapper.priceFilter(prices = productsResponse.priceRanges)

        this.categoryOptions = newSizesFilter.items.toMutableList()
        this.brandOptions = newBrandsFilter.items.toMutableList()
        this.priceOptions = newPricesFilter.items.toMutableList()

        this.filterGroups = mutableListOf(newSizesFilter, newBrandsFilter, newPricesFilter)

        // The sheet shows applied filters as staged after a load, not unapplied draft changes.
        this.filterState.value = this.filterState.value.copy(
            availableFilters = this.filterGroups,
            stagedSelections = this.appliedFilters
        )
    }

    /**
     * Price is single choice: with price A in the draft, selecting price B removes A first,
     * leaving only B; deselecting removes by name for any type.
     */
    fun toggleFilter(value: FilterValue, isSelected: Boolean) {
        if (isSelected) {
            if (value.type == FilterType.PRICE) {
                draftFilters.removeIf { it.type == FilterType.PRICE }
            }
            draftFilters.add(value)
        } else {
            draftFilters.removeIf { it.name == value.name }
        }
        refreshAvailableFilters()
    }

    /**
     * Marks each item in every group as selected when its name appears in the draft, and stages
     * the draft so the bar and sheet reflect the pending choice.
     */
    private fun refreshAvailableFilters() {
        val updatePriceState = filterGroups.map { currentGroup ->
            val newItems = currentGroup.items.map { item ->
                item.copy(selected = draftFilters.any { it.name == item.name })
            }
            currentGroup.copy(items = newItems)
        }

        this.filterState.value = this.filterState.value.copy(
            availableFilters = updatePriceState,
            stagedSelections = draftFilters
        )
    }

    /**
     * Both success variants store the confirmation state that drives the banner, which hideBanner
     * later hides.
     */
    fun onEvent(cartEvent: BasketEvent) {
        when (cartEvent) {
            is BasketEvent.AddProductSuccess -> {
                setState { it.copy(confirmAddToCartState = cartEvent.confirmationState) }
            }

            is BasketEvent.AddProductSuccessWithWarning -> {
                setState { it.copy(confirmAddToCartState = cartEvent.confirmationState) }
            }

            is BasketEvent.ShowError -> {
                showError(cartEvent.error)
            }

            else -> {}
        }

        // Loading is cleared for every event, including the ignored ones.
        clearLoading()
    }

    /**
     * Gives the delegate the view model scope and starts collecting its effects for the view
     * model's lifetime.
     */
    private fun observeEffects() {
        attachScope(viewModelScope)

        effectsFlow.collectFlow(object : FlowCollector<CategoryEffect> {
            override suspend fun emit(value: CategoryEffect) {
                when (value) {
                    is CategoryEffect.BriteRiaActionSuccess -> {
                        // Loading stays visible while the UI shows the dialog for the returned
                        // request.
                        showLoading()
                        dispatchEvent(FlashsaleEffect.ShowBriteRiaDialog(value.request))
                    }

                    is CategoryEffect.BriteRiaActionAddToCart -> {
                        clearLoading()
                        showError(value.error)
                    }
                }
            }
        })
    }
}
