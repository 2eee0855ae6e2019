package com.norsania.norsania.ui.catalog.categories

import events.UiEvent

/**
 * What the categories screen asks its fragment to do: open the subcategories of the chosen
 * category.
 */
sealed interface ProductsCategoriesEvent : UiEvent {
    data class NavigateEvent(val navigation: CategoryNavigation) : ProductsCategoriesEvent
}
