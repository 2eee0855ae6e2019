/*
 * Drives a paged product list for one search term: it keeps the filter selections, the sort
 * choice, the view mode and the title state, and turns filter and sort choices into query
 * parameters for a paging request. A MutableStateFlow of filter map and sort feeds flatMapLatest,
 * so each new distinct value starts a fresh paging request and drops the running one, and each
 * load reports a total count that becomes the subtitle. Filter edits change appliedFilterGroups
 * and then call fetchFilters to reload the options shown in the filter sheet; only some paths also
 * push the new filters into the paging flow. onScreenStarted must run to load sort options and to
 * start collecting effects.
 */
package torrotia.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.torrotia.UITorrotiaProductListState
import app.campaign3.CampaignProductsUseCase
import app.campaign3.FirebaseConfigUseCase
import app.campaign3.SearchProductsUseCase
import app.catalog.mapper.FilterMapper
import resources.ResourcesProvider
import result.Result2
import app.quarebex.MediaPlayerApi as BriteRiaDelegate
import app.filter.BaseFilter
import app.filter.SelectedFilter
import app.filter.TextFilter
import app.filter.TextFilterValue
import logging.Logger2
import app.product3.ProductItemState
import app.product.Product
import app.productdetail.CategoryEffect
import app.tracking.events.ProductAnalyticsTracker
import com.norsania.bars.FilterSortBarState
import com.norsania.bars.ViewMode
import app.ui.mvvm.BaseMvvmViewModel
import app.ui.UiStateHolder
import torrotia.products.TorrotiaPagingMapper
import cart.events.BasketEvent
import com.norsania.br.R
import com.norsania.domain.models.product.list.TermType
import com.norsania.norsania.ui.products.torrotia.list.TorrotiaListEvent
import com.norsania.norsania.ui.products.torrotia.list.TorrotiaListEvent.AddToCart as AddToCartEvent
import com.norsania.norsania.ui.products.torrotia.list.TorrotiaListEvent.NavigateToBasket as NavigateToBasketEvent
import com.norsania.norsania.ui.products.torrotia.list.TorrotiaListEvent.NavigateToDetail as NavigateToDetailEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import productfilters.FilterOptionsState
import productfilters.SortOptionsState
import ui.graphics.UiText
import java.util.Locale

/**
 * The delegate interface is implemented by forwarding to the injected instance, so its members can
 * be called directly on this view model.
 */
class TorroTiaProductListViewModel(
    term: String,
    termType: TermType,
    private val getTorrotiaProductsUseCase: CampaignProductsUseCase,
    private val getProductFiltersUseCase: SearchProductsUseCase,
    private val getSortOptionsUseCase: FirebaseConfigUseCase,
    private val uiProductListMapper: TorrotiaPagingMapper,
    private val filterMapper: FilterMapper,
    private val analytics: ProductAnalyticsTracker,
    private val briteRiaDelegate: BriteRiaDelegate,
    private val resourcesProvider: ResourcesProvider,
) : BaseMvvmViewModel(), BriteRiaDelegate by briteRiaDelegate {

    /**
     * Starts with the term only; title and subtitle are filled in by updateTermAndCount.
     */
    private val stateHolder = UiStateHolder(
        UITorrotiaProductListState(
            term = term
        )
    )

    /**
     * A data class, so equality is by value: assigning an equal copy to the MutableStateFlow emits
     * nothing, and paging is not restarted when neither filters nor sort changed.
     */
    private data class PagingParams(val filters: Map<String, String>, val sort: String)

    private val term = term
    private val termType = termType

    /**
     * Replaced on each successful filter response: filterOptions gets that response's
     * selectedFilters minus disabled ones, and selectedFilters gets its full filters list.
     */
    private var filterOptions: MutableList<SelectedFilter> = mutableListOf()
    private var selectedFilters: MutableList<BaseFilter> = mutableListOf()

    /**
     * Keyed by the value's parentKey; each selection adds a TextFilter wrapping just one value, so
     * a group with two picked values holds two single-element filters.
     */
    private val appliedFilterGroups = mutableMapOf<String, MutableSet<BaseFilter>>()

    /**
     * Kept so that a new filter fetch can cancel the one still running.
     */
    private var fetchFiltersJob: Job? = null

    private val _pagingParamsState = mutableStateOf(FilterOptionsState())

    private val _sortState = mutableStateOf(SortOptionsState())

    /**
     * Property initializers run in declaration order, so appliedFilterGroups and _sortState must
     * stay declared above this line for computeAppliedFilters and the sort text to see initialized
     * values.
     */
    private val _filterBarState = mutableStateOf(
        FilterSortBarState(
            isFilterActive = computeAppliedFilters().isNotEmpty(),
            isSortingActive = _sortState.value.isVisible,
            sortText = UiText.LiteralText(_sortState.value.selectedOption?.name ?: ""),
            visualizationMode = stateHolder.state.value.visualizationMode
        )
    )

    /**
     * At construction no sort options are loaded yet, so the first request goes out with an empty
     * sort and whatever map the empty filter groups produce.
     */
    private val _pagingParamsFlow = MutableStateFlow(
        PagingParams(
            filters = computeAppliedFilters(),
            sort = _sortState.value.selectedOption?.value ?: ""
        )
    )

    /**
     * The callback receives the total count and the products of a load; it sets the subtitle from
     * the count and reports the results to analytics.
     */
    private val _productsFlow = _pagingParamsFlow.flatMapLatest { pagingParams ->
        getTorrotiaProductsUseCase.getCampaignProducts(
            "",
            "",
            term,
            termType,
            pagingParams.filters,
            pagingParams.sort,
            ""
        ) { totalItems, products ->
            Logger2.info("Total products for the term:$term is $totalItems")
            // Uses the constructor term, not the displayed title.
            updateTermAndCount(term, totalItems)
            analytics.trackSearchResults(term, products)
        }.toUiProductsFlow()
    }.cachedIn(viewModelScope)

    // Maps every page to UI items; the outer products flow caches the result in the view model scope
    private fun Flow<PagingData<Product>>.toUiProductsFlow(): Flow<PagingData<ProductItemState>> {
        // The outer products flow is cached in viewModelScope, so the same paged data survives
        // recollection by the UI while the view model lives.
        return map { uiProductListMapper.mapPagingData(it) }.distinctUntilChanged()
    }

    /**
     * Static text filters go through the filter mapper; dynamic ones are flattened into two
     * parallel comma lists. Example: dynamic groups color with value red and size with values M
     * and L give dynamicFilterMap "color,size,size" and dynamicFilterValues "red,M,L".
     */
    private fun computeAppliedFilters(): Map<String, String> {
        val textFilters = appliedFilterGroups.values.flatten().filterIsInstance<TextFilter>()
        val (dynamicFilters, staticFilters) = textFilters.partition { it.isDynamic }
        val filtersMap = filterMapper.toQueryParams(staticFilters).toMutableMap()

        val dynamicFiltersList = dynamicFilters.flatMap { group ->
            group.elements.map { group.key to it.name }
        }

        val keys = dynamicFiltersList.joinToString(",") { it.first }
        val values = dynamicFiltersList.joinToString(",") { it.second }

        // When no dynamic value exists, both keys are left out entirely instead of being sent
        // empty.
        if (values.isNotEmpty()) {
            filtersMap["dynamicFilterMap"] = keys
            filtersMap["dynamicFilterValues"] = values
        }
        return filtersMap
    }

    /**
     * Capitalizes only the first character with the default locale, so "shoes" becomes "Shoes".
     * With a null count the subtitle becomes an empty string, which is what onScreenStarted shows
     * before the first load.
     */
    private fun updateTermAndCount(newTerm: String, count: Int? = null) {
        // This local shadows the term field within this method.
        val term = newTerm.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        val countMessage = count?.let {
            resourcesProvider.getString(
                R.string.product_list_articles, it
            )
        } ?: ""
        updateState {
            it.copy(title = term, subtitle = countMessage)
        }
    }

    /**
     * Pushes the current filters into the paging flow, then reloads filter options with clear
     * false, which hides the filter sheet once the response succeeds.
     */
    fun refresh() {
        analytics.trackFilters(appliedFilterGroups.values.flatten())
        _pagingParamsFlow.value =
            _pagingParamsFlow.value.copy(filters = computeAppliedFilters())
        fetchFilters(this::computeAppliedFilters, clear = false)
    }


    /**
     * Both success variants only store the confirmation state; every event, including the ignored
     * ones, ends loading afterwards.
     */
    fun onBasketEvent(event: BasketEvent) {
        when (event) {
            is BasketEvent.AddProductSuccess -> updateState {
                it.copy(confirmAddToCartState = event.confirmationState)
            }

            is BasketEvent.AddProductSuccessWithWarning -> updateState {
                it.copy(confirmAddToCartState = event.confirmationState)
            }

            is BasketEvent.ShowError -> showError(event.error)

            else -> {}
        }
        resetLoadingState()
    }

    /**
     * Only hides the add-to-cart confirmation; filter data is left untouched.
     */
    fun resetFilters() {
        updateState { it ->
            it.copy(
                confirmAddToCartState = it.confirmAddToCartState.copy(
                    isVisible = false
                )
            )
        }
    }

    /**
     * Does not touch the paging flow, so the list keeps its old filters until refresh or another
     * path pushes them; the filter options are reloaded with the sheet left visible.
     */
    fun toggleFilterSelection(element: TextFilterValue, isSelected: Boolean) {
        val appliedFilter = TextFilter(
            id = element.parentId,
            name = element.parentName,
            key = element.parentKey,
            false,
            false,
            isDynamic = element.isParentDynamic,
            elements = listOf(element.copy(selected = isSelected))
        )

        // The group is created on its first selection.
        if (isSelected) {
            val appliedGroup = appliedFilterGroups[element.parentKey]
            if (appliedGroup != null) {
                appliedGroup.add(appliedFilter)
            } else {
                appliedFilterGroups[element.parentKey] = mutableSetOf(appliedFilter)
            }
        } else {
            // Deselection removes every filter in the group holding a value with the same name.
            appliedFilterGroups[element.parentKey]?.removeIf {
                it.matchesElementSelection(element)
            }
        }
        fetchFilters(this::computeAppliedFilters, clear = true)
    }

    /**
     * appliedFilters and availableFilters get the same just-cleared list objects, so the sheet
     * shows empty lists until the next successful fetch replaces them. The paging flow then
     * receives the map for no filters.
     */
    fun resetAppliedFilters() {
        filterOptions.clear()
        selectedFilters.clear()
        appliedFilterGroups.clear()
        _pagingParamsState.value = _pagingParamsState.value.copy(
            isVisible = false,
            appliedFilters = filterOptions,
            availableFilters = selectedFilters
        )
        _pagingParamsFlow.value = _pagingParamsFlow.value.copy(
            filters = computeAppliedFilters()
        )
    }

    /**
     * Unlike resetAppliedFilters, this keeps the last response's lists and leaves the paging flow
     * unchanged.
     */
    fun clearFilterSelection() {
        appliedFilterGroups.clear()
        _pagingParamsState.value = _pagingParamsState.value.copy(
            isVisible = false,
            appliedFilters = filterOptions,
            availableFilters = selectedFilters
        )
    }

    /**
     * Hides the confirmation first, then navigates to the basket.
     */
    fun onRetry() {
        resetFilters()
        dispatchEvent(NavigateToBasketEvent)
    }

    /**
     * Reloads filter options for the current groups with the sheet visible; products are not
     * requested again.
     */
    fun applyFiltersFromState() {
        fetchFilters(this::computeAppliedFilters, true)
    }

    /**
     * No promo tag is sent from this list.
     */
    fun onProductClicked(item: ProductItemState) {
        analytics.trackThirdPartyProducts()
        Logger2.debug("onProductClicked Item: $item")
        dispatchEvent(
            NavigateToDetailEvent(
                productId = item.productId,
                campaignName = item.campaignName,
                campaignId = item.campaignId,
                promoTagId = ""
            )
        )
    }

    /**
     * Compares the selected value with element names; the cast holds because groups are only
     * filled with TextFilter instances in toggleFilterSelection.
     */
    private fun BaseFilter.containsElementId(selected: SelectedFilter): Boolean {
        val ids = (this as TextFilter).elements.map { it.name }
        return ids.contains(selected.value)
    }

    /**
     * Finds the first value with a matching name among the last response's filters to learn its
     * parentKey; if none matches, nothing changes and no request is made.
     */
    fun removeFilterElement(element: SelectedFilter) {
        val availableFilter = selectedFilters.filterIsInstance<TextFilter>()
            .map { it.elements }
            .flatten()
            .firstOrNull {
                it.name == element.value
            }

        availableFilter?.let { filterValue ->
            appliedFilterGroups[filterValue.parentKey]?.removeIf {
                it.containsElementId(element)
            }
            _pagingParamsFlow.value = _pagingParamsFlow.value.copy(
                filters = computeAppliedFilters()
            )
            fetchFilters(this::computeAppliedFilters, true)
        }
    }

    fun showSortOptions() {
        _sortState.value = _sortState.value.copy(isVisible = true)
    }

    fun hideSortOptions() {
        _sortState.value = _sortState.value.copy(isVisible = false)
    }

    /**
     * first throws if no option has this name, so sortName must come from the loaded sortOptions.
     * Updating the paging flow restarts paging with the new sort.
     */
    fun selectSortOption(sortName: String) {
        val selectedSortOption = _sortState.value.sortOptions.first { it.name == sortName }
        analytics.trackSort(selectedSortOption.name)
        _sortState.value = _sortState.value.copy(
            selectedOption = selectedSortOption
        )

        _filterBarState.value = _filterBarState.value.copy(
            sortText = UiText.LiteralText(_sortState.value.selectedOption?.name ?: "")
        )

        _pagingParamsFlow.value = _pagingParamsFlow.value.copy(
            sort = selectedSortOption.value
        )
    }

    /**
     * Matches by value name only, not by id.
     */
    private fun BaseFilter.matchesElementSelection(filterValue: TextFilterValue): Boolean {
        return this is TextFilter && elements.any { it.name == filterValue.name }
    }

    private fun withViewMode(
        it: ViewMode,
        state: UITorrotiaProductListState
    ): UITorrotiaProductListState = state.copy(visualizationMode = it)

    /**
     * The when has no else branch, so it compiles only while ViewMode has just these two cases.
     * State and filter bar are both updated to keep the toggle and the list in step.
     */
    fun toggleViewMode() {
        val currentViewMode = stateHolder.state.value.visualizationMode
        val newViewMode = when (currentViewMode) {
            ViewMode.GRID -> ViewMode.LIST
            ViewMode.LIST -> ViewMode.GRID
        }
        analytics.trackVisualizationMode(newViewMode)
        updateState { it -> withViewMode(newViewMode, it) }
        _filterBarState.value = _filterBarState.value.copy(visualizationMode = newViewMode)
    }

    fun updateState(state: (UITorrotiaProductListState) -> UITorrotiaProductListState) {
        stateHolder.updateState(state)
    }

    /**
     * Sets isLoading to true.
     */
    private fun resetProductsState() {
        updateState { it.copy(isLoading = true) }
    }

    private fun resetLoadingState() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Loading the sort options does not write the sort into the paging flow, so the list keeps the
     * empty sort until selectSortOption is called.
     */
    fun onScreenStarted() {
        updateTermAndCount(term)
        analytics.trackCatalogView()
        loadSortOptions()
        observeEvents()
    }

    /**
     * The supplier is called inside the coroutine, so it reads the groups as they are when the
     * request starts. If the job is cancelled while suspended, the final reset is skipped, but the
     * replacing job has already set loading again.
     */
    private fun fetchFilters(getAppliedFilters: () -> Map<String, String>, clear: Boolean) {
        fetchFiltersJob?.cancel()
        fetchFiltersJob = viewModelScope.launch {
            resetProductsState()
            when (val response = getProductFiltersUseCase.searchProducts(
                category = "",
                subCategory = "",
                typeHint = term,
                termType = termType,
                extended = getAppliedFilters()
            )) {
                is Result2.Success -> {
                    // Both lists are replaced with new objects rather than updated in place.
                    filterOptions = response.data.selectedFilters.filterNot { it.disabled }.toMutableList()
                    selectedFilters = response.data.filters.toMutableList()
                    // clear decides whether the filter sheet stays visible.
                    _pagingParamsState.value = _pagingParamsState.value.copy(
                        isVisible = clear,
                        appliedFilters = filterOptions,
                        availableFilters = selectedFilters
                    )
                }

                is Result2.Failure -> {
                    resetLoadingState()
                    Logger2.error("Error retrieving product filters. Error: ${response.data.message}")
                }
            }
            // Runs after both outcomes, so loading always ends when the request completes.
            resetLoadingState()
        }
    }

    /**
     * The success list must not be empty, otherwise first throws inside the coroutine.
     */
    private fun loadSortOptions() {
        viewModelScope.launch {
            resetProductsState()
            when (val sortResponse = getSortOptionsUseCase.fetchFirebaseConfig()) {
                is Result2.Success -> {
                    val sortOptions = sortResponse.data
                    // The first sort option is selected by default
                    val defaultSortOption = sortOptions.first()

                    _sortState.value = _sortState.value.copy(
                        sortOptions = sortOptions,
                        selectedOption = defaultSortOption
                    )

                    _filterBarState.value = _filterBarState.value.copy(
                        sortText = UiText.LiteralText(
                            defaultSortOption.name
                        )
                    )
                }

                is Result2.Failure -> {
                    Logger2.error("Error retrieving sort options. Error: ${sortResponse.data.message}")
                }
            }
            resetLoadingState()
        }
    }

    private fun observeEvents() {
        // The scope has to be set before collecting so the effect collection runs in the view
        // model scope.
        setCoroutineScope(viewModelScope)
        getEffects().collectFlow(FlowCollector<CategoryEffect> {
            when (it) {
                is CategoryEffect.BriteRiaActionSuccess -> {
                    // A successful fast buy marks loading until the add-to-cart event is handled
                    // and onBasketEvent clears it.
                    resetProductsState()
                    dispatchEvent(AddToCartEvent(it.request))
                }

                is CategoryEffect.BriteRiaActionAddToCart -> {
                    // A failed add-to-cart effect ends loading and shows its error.
                    resetLoadingState()
                    showError(it.error)
                }
            }
        })
    }

    // UI STATE
    fun getStateFlow(): StateFlow<UITorrotiaProductListState> {
        return stateHolder.state
    }

    /**
     * Returns the Compose state itself, so the UI reads it and can also write to it.
     */
    fun getPagingParamsState(): MutableState<FilterOptionsState> = _pagingParamsState

    fun getFilterBarStateValue(): MutableState<FilterSortBarState> = _filterBarState

    /**
     * Returns the same cached flow every time, so collectors share its pages.
     */
    fun getProductsFlowValue(): Flow<PagingData<ProductItemState>> {
        return _productsFlow
    }

    fun getSortStateValue(): MutableState<SortOptionsState> = _sortState
}
