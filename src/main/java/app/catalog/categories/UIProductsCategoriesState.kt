/*
 * Categories screen state with title, subtitle and category list; isLoading overrides the
 * BaseUiEvent member and defaults to false.
 */
package app.catalog.categories

import events.BaseUiEvent

data class UIProductsCategoriesState(
	override val isLoading: Boolean = false,
	val title: String = "",
	val subtitle: String = "",
	val categories: List<UIProductCategory> = emptyList()
) : BaseUiEvent()
