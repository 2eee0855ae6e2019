/*
 * Loads a category and its subcategories, maps them into the screen state, and turns user actions
 * into one-shot events. The fragment calls onViewLoaded once its view exists, which records an
 * analytics hit and launches the load. The load sets isLoading, replaces the whole state on
 * success or only logs on failure, then clears isLoading. Clicks and share requests read the click
 * argument or the current state and dispatch events for the fragment.
 */
package com.norsania.norsania.ui.catalog.subcategories

import app.data3.ItemByIdSource
import app.data3.ItemLookup
import app.share.ShareUrlComposer
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import arrow.core.Either
import arrow.core.raise.either
import arrow.core.raise.ensureNotNull
import app.errors.ApiError
import catalog.item.BaseItem
import category.CategoryMapper
import kotlinx.coroutines.flow.StateFlow
import logging.Logger2
import tracking.SeltaRiaTracker
import ui.hilt.UIProductsSubCategoriesState as ProductsSubCategoriesState

class CatalogSubCategoriesViewModel(
    private val categoryId: Long,
    private val getCatalogProductsCategoryByIdUseCase: ItemLookup,
    private val getCatalogProductsSubCategoriesByCategoryIdUseCase: ItemByIdSource,
    private val mapper: CategoryMapper,
    private val shareUrlComposer: ShareUrlComposer,
    private val analytics: SeltaRiaTracker
) : BaseMvvmViewModel() {

    /**
     * Single source of the screen state, which stays the default ProductsSubCategoriesState until
     * a load succeeds.
     */
    private val stateHolder = UiStateHolder(ProductsSubCategoriesState())

    fun shareCategory() {
        val shareUrl = shareUrlComposer.buildCategoryUrl(categoryId)
        // The title comes from the current state, so sharing before a load succeeds uses the
        // default state's title.
        dispatchEvent(CatalogSubCategoriesEvent.ShareEvent(uiState.value.title, shareUrl))
    }

    val uiState: StateFlow<ProductsSubCategoriesState>
        get() = this.stateHolder.getState()

    fun onSubCategoryClick(subcategory: BaseItem) {
        Logger2.info("Product Subcategory selected: id:${subcategory.id}")
        val navigation = Navigation.GoToProductsList(subcategory.id.toLong())
        dispatchEvent(CatalogSubCategoriesEvent.NavigateEvent(navigation))
    }

    fun onViewLoaded() {
        analytics.trackFlashSale(categoryId)
        launchBlock { loadSubCategories(categoryId) }
    }

    fun updateState(block: (ProductsSubCategoriesState) -> ProductsSubCategoriesState) {
        this.stateHolder.updateState(block)
    }

    private fun showLoading() {
        updateState { currentState: ProductsSubCategoriesState -> currentState.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { currentState: ProductsSubCategoriesState -> currentState.copy(isLoading = false) }
    }

    private suspend fun loadSubCategories(categoryId: Long) {
        showLoading()
        // Any failed lookup short-circuits into Either.Left
        val result = either {
            // The lookup reads the categoryId property while the subcategory fetch uses the
            // parameter; onViewLoaded passes the property, so both hold the same id.
            val root = getCatalogProductsCategoryByIdUseCase
                .findById(this@CatalogSubCategoriesViewModel.categoryId).fold({ it }, { raise(it) })
            val subCategories = getCatalogProductsSubCategoriesByCategoryIdUseCase
                .fetchById(categoryId).fold({ it }, { raise(it) })
            // A null root category is raised as ApiError.NotFoundError rather than passed to the
            // mapper.
            mapper.mapCategory(ensureNotNull(root) { ApiError.NotFoundError }, subCategories)
        }
        when (result) {
            is Either.Right -> {
                val newState = result.value
                // The mapper's result replaces the whole state rather than single fields, so
                // earlier values are dropped.
                updateState { newState }
            }
            is Either.Left -> Logger2.error("Error retrieving the catalog product subcategories: ${result.value}")
        }
        // Runs after both branches, so loading ends on failure too, with the previous state left
        // in place.
        hideLoading()
    }
}
