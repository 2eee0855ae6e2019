/*
 * Loads product categories, maps them into screen state and exposes that state as a StateFlow. It
 * also turns a category tap into a navigation event. onScreenShown starts the load, and every
 * state change goes through updateState on one holder.
 */
package com.norsania.norsania.ui.catalog.categories

import app.catalog.categories.UIProductsCategoriesState as ProductsCategoriesState
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import app.catalogue.CatalogueMapper
import app.ui.mvvm.BaseMvvmViewModel
import result.Result2
import tracking.ProductsCategoriesAnalytics
import app.ui.UiStateHolder
import app.data3.LatestItemsSource

class ProductsCategoriesViewModel(
    private val getCatalogProductsCategoriesUseCase: LatestItemsSource,
    private val productsCategoriesStateMapper: CatalogueMapper,
    private val analytics: ProductsCategoriesAnalytics,
) : BaseMvvmViewModel() {
    private val stateHolder: UiStateHolder<ProductsCategoriesState> =
        UiStateHolder(initialState = ProductsCategoriesState())

    val state: StateFlow<ProductsCategoriesState>
        get() = stateHolder.state

    fun onCategorySelected(categoryId: Long) {
        Logger.info("Product Category selected: id:$categoryId")
        dispatchEvent(
            ProductsCategoriesEvent.NavigateEvent(
                navigation = CategoryNavigation.GoToProductsSubcategories(categoryId)
            )
        )
    }

    fun onScreenShown() {
        analytics.trackScreenShown()
        launchBlock { loadCategories() }
    }

    /**
     * Loading is set before the fetch and cleared after either outcome. On failure only a log line
     * is written, and the earlier state stays.
     */
    private suspend fun loadCategories() {
        showLoading()
        when (val result = getCatalogProductsCategoriesUseCase.fetchLatest()) {
            is Result2.Success -> {
                result.value.let { categories ->
                    val productsCategories = productsCategoriesStateMapper.buildCatalogue(categories)
                    // Replaces the whole state with the mapped one, so isLoading comes from the
                    // mapper's result until clearLoadingState sets it to false.
                    updateState { productsCategories }
                }
            }

            is Result2.Failure -> result.value.let { error ->
                Logger.error("Error retrieving catalog products categories: $error")
            }
        }
        clearLoadingState()
    }

    private fun clearLoadingState() {
        updateState { it.copy(isLoading = false) }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    /**
     * Public, so callers outside the view model can also reshape the state.
     */
    fun updateState(state: (ProductsCategoriesState) -> ProductsCategoriesState) {
        stateHolder.updateState(state)
    }
}
