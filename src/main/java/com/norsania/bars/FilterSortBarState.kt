/*
 * Immutable snapshot of everything FilterSortBar displays; changes need a new instance.
 */
package com.norsania.bars

import ui.graphics.UiText

data class FilterSortBarState (
    val isFilterActive: Boolean,
    val isSortingActive: Boolean,
    val sortText: UiText,
    val visualizationMode: ViewMode
)
