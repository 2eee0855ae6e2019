/*
 * Builds the paged product list of one campaign screen from three inputs: the navigation arguments
 * fixed at construction, the user's filter selection kept in appliedFilterGroups, and the chosen
 * sort. A filter or sort change that should reload the list is written into pagingParams, and
 * products requests the pages again from that value. Filter edits first refresh only the filter
 * options through fetchFilters, and reach the list when Apply, a chip removal or clearing calls
 * reloadProducts. List state lives in the UiStateHolder, while the filter sheet, sort sheet and
 * toolbar each have a Compose state. Fast-buy calls go to briteRiaDelegate; onStart collects its
 * effects and turns them into add-to-cart events, and the basket's answer comes back through
 * onBasketEvent.
 */
package com.norsania.norsania.ui.products.torrotia.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.campaign3.CampaignProductsUseCase
import app.campaign3.FirebaseConfigUseCase
import app.campaign3.SearchProductsUseCase
import app.catalog.mapper.FilterMapper
import app.filter.BaseFilter
import app.filter.SelectedFilter
import app.filter.TextFilter
import app.filter.TextFilterValue
import app.filters.components.ProductFilterChipState
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.productdetail.BriteRiaState
import app.productdetail.CategoryEffect
import app.quarebex.MediaPlayerApi
import app.torrotia.UITorrotiaProductListState
import app.torrotia.analytics.TorrotiaAnalytics
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import cart.events.BasketEvent
import com.norsania.bars.FilterSortBarState
import com.norsania.bars.ViewMode
import com.norsania.domain.models.product.list.TermType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger2
import productfilters.FilterOptionsState
import productfilters.SortOptionsState
import result.Result2
import torrotia.products.TorrotiaPagingMapper
import ui.graphics.UiText

/**
 * The campaign's product list (TorrotiaProductListFragment/TorrotiaProductListScreen): products of
 * one campaign (or category, term, promo tag) paged with the chosen filters and sort; the
 * navigation's extra filters always go with the request.
 */
class TorroTiaListViewModel(
    private val categoryName: String,
    private val campaignId: String,
    private val campaignName: String,
    private val term: String,
    private val termType: TermType,
    private val additionalFilters: Map<String, String>,
    private val promoTagId: String,
    private val campaignProductsUseCase: CampaignProductsUseCase,
    private val searchProductsUseCase: SearchProductsUseCase,
    private val firebaseConfigUseCase: FirebaseConfigUseCase,
    private val pagingMapper: TorrotiaPagingMapper,
    private val filterMapper: FilterMapper,
    private val analytics: TorrotiaAnalytics,
    private val briteRiaDelegate: MediaPlayerApi,
) : BaseMvvmViewModel() {

    /**
     * The inputs of one paged load. Because it is a data class, setting an equal value on the
     * MutableStateFlow below emits nothing, so an unchanged selection does not restart the paging.
     */
    private data class PagingParams(val filters: Map<String, String>, val sort: String)

    /**
     * The list state starts with only the term; onStart fills in the title, and the paging
     * callback fills in the subtitle.
     */
    private val stateHolder = UiStateHolder(UITorrotiaProductListState(term = term))
    val uiState: StateFlow<UITorrotiaProductListState> get() = stateHolder.state

    val briteRiaState: StateFlow<BriteRiaState> get() = briteRiaDelegate.getBriteRiaState()

    /**
     * Selected filters, keyed by the filter group's key. Each selected value is held as its own
     * one-element TextFilter in the group's set. Both collections keep insertion order, which
     * fixes the order of the query parameters built from them. A group can stay in the map with an
     * empty set after its values are removed.
     */
    private val appliedFilterGroups = mutableMapOf<String, MutableSet<BaseFilter>>()

    /**
     * The filter-options request in flight, kept so that a newer request can cancel it.
     */
    private var fetchFiltersJob: Job? = null

    private val _filterOptionsState = mutableStateOf(FilterOptionsState())
    val filterOptionsState: State<FilterOptionsState> get() = _filterOptionsState

    private val _sortOptionsState = mutableStateOf(SortOptionsState())
    val sortOptionsState: State<SortOptionsState> get() = _sortOptionsState

    /**
     * The toolbar starts with no filter or sort marked and an empty sort label until
     * loadSortOptions supplies the default. Its view mode is copied from the list state, and
     * onVisualizationModeClicked changes both together.
     */
    private val _toolbarState = mutableStateOf(
        FilterSortBarState(
            isFilterActive = false,
            isSortingActive = false,
            sortText = UiText.LiteralText(""),
            visualizationMode = stateHolder.state.value.visualizationMode
        )
    )
    val toolbarState: MutableState<FilterSortBarState> get() = _toolbarState

    /**
     * Declared after appliedFilterGroups because its initial value calls computeAppliedFilters,
     * which reads that map. The map is empty at this point, so the first load carries only the
     * navigation's filters and an empty sort.
     */
    private val pagingParams = MutableStateFlow(PagingParams(computeAppliedFilters(), ""))

    /** A new filter or sort value restarts the paged load from its first page. */
    val products: Flow<PagingData<ProductItemState>> = pagingParams.flatMapLatest { params ->
        campaignProductsUseCase.getCampaignProducts(
            campaignId, campaignName, term, termType, params.filters, params.sort, promoTagId
        ) { totalItems, products ->
            Logger2.info("Total products for the campaign:$campaignId is $totalItems")
            // The use case calls this with the total item count and the products received. The
            // count becomes the subtitle as text, and the products go to analytics.
            updateState { it.copy(subtitle = totalItems.toString()) }
            analytics.trackProductList(products)
        }.map { pagingMapper.mapPagingData(it) }
    }.distinctUntilChanged().cachedIn(viewModelScope)

    /** The navigation's filters, then the selected static ones and the dynamic ones joined by position. */
    private fun computeAppliedFilters(): Map<String, String> {
        // Only TextFilter entries take part; any other BaseFilter kind in the map is left out of
        // the query.
        val textFilters = appliedFilterGroups.values.flatten().filterIsInstance<TextFilter>()
        val (dynamicFilters, staticFilters) = textFilters.partition { it.isDynamic }
        // Starting from a copy leaves additionalFilters itself unchanged. A static filter that
        // maps to the same key overwrites the navigation's value.
        val filtersMap = additionalFilters.toMutableMap()
        filtersMap.putAll(filterMapper.toQueryParams(staticFilters))
        // Flattens each dynamic group into one (key, value) pair per element, keeping their order.
        val dynamicPairs = dynamicFilters.flatMap { group -> group.elements.map { group.key to it.name } }
        if (dynamicPairs.isNotEmpty()) {
            // Keys and values go in two parallel comma-joined lists matched by position. A dynamic
            // group color with red and blue plus a group size with M give dynamicFilterMap
            // color,color,size and dynamicFilterValues red,blue,M. With no dynamic selection,
            // neither parameter is sent.
            filtersMap["dynamicFilterMap"] = dynamicPairs.joinToString(",") { it.first }
            filtersMap["dynamicFilterValues"] = dynamicPairs.joinToString(",") { it.second }
        }
        return filtersMap
    }

    private fun updateState(update: (UITorrotiaProductListState) -> UITorrotiaProductListState) =
        stateHolder.updateState(update)

    private fun setLoading(isLoading: Boolean) = updateState { it.copy(isLoading = isLoading) }

    fun onStart() {
        // The title falls back from the campaign name to the category name and then to the term.
        // For example, an empty campaign name with category Shoes gives the title Shoes.
        updateState { it.copy(title = campaignName.ifEmpty { categoryName.ifEmpty { term } }) }
        analytics.trackCampaign(campaignId)
        loadSortOptions()
        // Loads the filter options for the chips and the sheet without opening the sheet.
        fetchFilters(isVisible = false)
        // The delegate is given the view model's scope before its effects are collected.
        briteRiaDelegate.setCoroutineScope(viewModelScope)
        briteRiaDelegate.getEffects().collectFlow(FlowCollector<CategoryEffect> {
            when (it) {
                is CategoryEffect.BriteRiaActionSuccess -> {
                    // A successful fast-buy choice is handed to the screen as an add-to-cart
                    // event. The spinner stays on until onBasketEvent reports the basket's answer.
                    setLoading(true)
                    dispatchEvent(TorrotiaListEvent.AddToCart(it.request))
                }

                is CategoryEffect.BriteRiaActionAddToCart -> {
                    // This effect carries an error, so the spinner is cleared and the error is
                    // shown.
                    setLoading(false)
                    showError(it.error)
                }
            }
        })
    }

    fun onBasketEvent(event: BasketEvent) {
        when (event) {
            is BasketEvent.AddProductSuccess -> updateState { it.copy(confirmAddToCartState = event.confirmationState) }
            is BasketEvent.AddProductSuccessWithWarning -> updateState { it.copy(confirmAddToCartState = event.confirmationState) }
            is BasketEvent.ShowError -> showError(event.error)
            else -> {}
        }
        // Clears the spinner after every basket event, including those the when ignores.
        setLoading(false)
    }

    fun onProductClicked(item: ProductItemState) {
        // A product keeps its own campaign when it has one; an empty id or name falls back to this
        // screen's.
        dispatchEvent(
            TorrotiaListEvent.NavigateToDetail(
                campaignId = item.campaignId.ifEmpty { campaignId },
                campaignName = item.campaignName.ifEmpty { campaignName },
                productId = item.productId,
                promoTagId = promoTagId
            )
        )
    }

    fun onVisualizationModeClicked() {
        // The when covers both ViewMode values: GRID becomes LIST and LIST becomes GRID.
        val newMode = when (stateHolder.state.value.visualizationMode) {
            ViewMode.GRID -> ViewMode.LIST
            ViewMode.LIST -> ViewMode.GRID
        }
        analytics.trackVisualizationMode(newMode)
        updateState { it.copy(visualizationMode = newMode) }
        // The toolbar keeps its own copy of the mode, so it is set alongside the list state.
        _toolbarState.value = _toolbarState.value.copy(visualizationMode = newMode)
    }

    // Filters

    fun onOpenFiltersBottomSheet() {
        _filterOptionsState.value = _filterOptionsState.value.copy(isVisible = true)
    }

    fun onFiltersDialogDismissed() {
        _filterOptionsState.value = _filterOptionsState.value.copy(isVisible = false)
    }

    /** Selecting adds the element to its group; the options follow, the products wait for Apply. */
    fun onFilterChanged(element: TextFilterValue, isSelected: Boolean) {
        if (isSelected) {
            // Each selected value is added under its parent's key as a separate one-element
            // TextFilter, marked selected. The group's set is created on first use.
            appliedFilterGroups.getOrPut(element.parentKey) { mutableSetOf() }.add(
                TextFilter(
                    id = element.parentId,
                    name = element.parentName,
                    key = element.parentKey,
                    false,
                    false,
                    isDynamic = element.isParentDynamic,
                    elements = listOf(element.copy(selected = true))
                )
            )
        } else {
            removeElement(element)
        }
        // Fetches the options again with the tentative selection and keeps the sheet open.
        // pagingParams is untouched, so the list changes only after onApplyFilters.
        fetchFilters(isVisible = true)
    }

    /** The applied filters' header names a chip by its value: the available filter listing that value gives its group. */
    fun onRemoveFilter(element: SelectedFilter) {
        // Searches every available group for the first value whose name equals the chip's value.
        // If none matches, nothing is removed, but the list and options are still reloaded.
        _filterOptionsState.value.availableFilters.filterIsInstance<TextFilter>().flatMap { it.elements }
            .firstOrNull { it.name == element.value }?.let(::removeElement)
        reloadProducts()
        fetchFilters(isVisible = true)
    }

    fun onExcludeFilters() {
        // Empties every group, so the next query carries only the navigation's filters.
        appliedFilterGroups.clear()
        reloadProducts()
        fetchFilters(isVisible = false)
    }

    fun onApplyFilters() {
        // Analytics receives all selected filters across groups before the reload.
        analytics.trackFilters(appliedFilterGroups.values.flatten())
        reloadProducts()
        fetchFilters(isVisible = false)
    }

    private fun removeElement(element: TextFilterValue) {
        // Matches by value name within the parent's group only and removes every entry holding
        // that name. A missing group leaves the map unchanged.
        appliedFilterGroups[element.parentKey]?.removeIf { filter ->
            filter is TextFilter && filter.elements.any { it.name == element.name }
        }
    }

    private fun reloadProducts() {
        pagingParams.value = pagingParams.value.copy(filters = computeAppliedFilters())
        // The filter mark stays on while any group still holds a selection; groups left empty by
        // removals do not count.
        _toolbarState.value = _toolbarState.value.copy(isFilterActive = appliedFilterGroups.values.any { it.isNotEmpty() })
    }

    private fun fetchFilters(isVisible: Boolean) {
        // Cancelling the previous job stops an older, slower response from overwriting the options
        // for a newer selection.
        fetchFiltersJob?.cancel()
        fetchFiltersJob = viewModelScope.launch {
            setLoading(true)
            // The options are queried with the same map the product list would use, built at the
            // time of the call.
            when (val response = searchProductsUseCase.searchProducts(
                category = campaignId,
                subCategory = campaignName,
                typeHint = term,
                termType = termType,
                extended = computeAppliedFilters()
            )) {
                is Result2.Success -> _filterOptionsState.value = _filterOptionsState.value.copy(
                    isVisible = isVisible,
                    appliedFilters = response.data.selectedFilters.filterNot { it.disabled },
                    availableFilters = response.data.filters
                )

                is Result2.Failure -> Logger2.error("Error retrieving product filters. Error: ${response.data.message}")
            }
            // On failure, the previous options and sheet visibility stay as they were. A job
            // cancelled while waiting never reaches this line, so the job that replaced it clears
            // the spinner.
            setLoading(false)
        }
    }

    // Sort

    fun onSortClicked() {
        _sortOptionsState.value = _sortOptionsState.value.copy(isVisible = true)
    }

    fun onSortDialogDismissed() {
        _sortOptionsState.value = _sortOptionsState.value.copy(isVisible = false)
    }

    fun onSortSelected(sortName: String) {
        // A name not among the loaded options is ignored.
        val option = _sortOptionsState.value.sortOptions.firstOrNull { it.name == sortName } ?: return
        analytics.trackSort(option.name)
        _sortOptionsState.value = _sortOptionsState.value.copy(selectedOption = option, isVisible = false)
        // The toolbar shows the option's name, while the request sends the option's value.
        _toolbarState.value = _toolbarState.value.copy(isSortingActive = true, sortText = UiText.LiteralText(option.name))
        // Keeps the current filters and changes only the sort, which restarts the paging.
        pagingParams.value = pagingParams.value.copy(sort = option.value)
    }

    private fun loadSortOptions() {
        viewModelScope.launch {
            // The first option fetched becomes the selection and labels the toolbar, and an empty
            // list changes nothing. The default's value is not written to pagingParams, so the
            // list keeps the empty sort until the user picks one.
            when (val response = firebaseConfigUseCase.fetchFirebaseConfig()) {
                is Result2.Success -> response.data.firstOrNull()?.let { default ->
                    _sortOptionsState.value = _sortOptionsState.value.copy(sortOptions = response.data, selectedOption = default)
                    _toolbarState.value = _toolbarState.value.copy(sortText = UiText.LiteralText(default.name))
                }

                is Result2.Failure -> Logger2.error("Error retrieving sort options. Error: ${response.data.message}")
            }
        }
    }

    // Fast buy (the MediaPlayerApi members)

    fun onSelectBriteRiaProduct(item: ProductItemState, variation: ProductVariationState) =
        briteRiaDelegate.addToCart(item, variation)

    fun onBriteRiaDialogDismissed() = briteRiaDelegate.dismiss()

    fun onBriteRiaDialogConfirmed(state: BriteRiaState) = briteRiaDelegate.confirm(state)

    fun onSelectBriteRiaSize(size: ProductFilterChipState) = briteRiaDelegate.selectSize(size)

    fun onSelectBriteRiaColor(color: ProductFilterChipState) = briteRiaDelegate.selectColor(color)

    fun onSelectProductQuantity(quantity: Int) = briteRiaDelegate.selectQuantity(quantity)

    fun onConfirmAddToCartDialogDismissed() {
        // Hides the confirmation while keeping the rest of its state.
        updateState { it.copy(confirmAddToCartState = it.confirmAddToCartState.copy(isVisible = false)) }
    }

    fun onGoToBasketSelected() {
        // The confirmation is hidden before the screen moves to the basket.
        onConfirmAddToCartDialogDismissed()
        dispatchEvent(TorrotiaListEvent.NavigateToBasket)
    }
}
