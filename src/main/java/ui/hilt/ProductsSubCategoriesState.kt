/*
 * Screen state whose defaults describe an empty, not-loading screen; isLoading overrides the
 * BaseUiEvent property.
 */
package ui.hilt

import events.BaseUiEvent
import catalog.item.BaseItem

data class UIProductsSubCategoriesState(
    override val isLoading: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val image: String = "",
    val subcategories: List<BaseItem> = emptyList(),
) : BaseUiEvent()
