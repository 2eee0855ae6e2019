/*
 * Defines the two one-shot events the subcategory view model sends its fragment: navigate or
 * share.
 */
package com.norsania.norsania.ui.catalog.subcategories

import events.UiEvent

sealed class CatalogSubCategoriesEvent : UiEvent {
    data class NavigateEvent(val navigation: Navigation): CatalogSubCategoriesEvent()
    data class ShareEvent(val title: String, val url: String): CatalogSubCategoriesEvent()
}
