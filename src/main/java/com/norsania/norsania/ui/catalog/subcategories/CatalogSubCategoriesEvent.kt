package com.norsania.norsania.ui.catalog.subcategories

/**
 * One-off UI actions the fragment must handle; every new subtype needs a branch in onEvent.
 */
sealed class CatalogSubCategoriesEvent {
    data class NavigateEvent(val navigation: Navigation): CatalogSubCategoriesEvent()
    data class ShareEvent(val title: String, val url: String): CatalogSubCategoriesEvent()
}
