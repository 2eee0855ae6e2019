package com.norsania.norsania.ui.products.flashsale.catalog

import androidx.lifecycle.SavedStateHandle

/**
 * The flash-sale catalog list's view-model module: the category the to_flashsaleProductListCatalogFragment
 * directions put in the arguments (PARAM_CATEGORY_ID).
 */
class CategoryIdReader {

    fun getCategoryId(savedStateHandle: SavedStateHandle): Long = savedStateHandle.get<Long>("PARAM_CATEGORY_ID") ?: 0L
}
