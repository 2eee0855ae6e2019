package ui.segmented

import ui.graphics.UiText
import ui.graphics.asLiteral

/**
 * Describes one segmented option: its position, its label text and whether it is selected.
 */
data class SegmentedOptionButtonState(
    val index: Int = 0,
    val label: UiText = "".asLiteral,
    val selected: Boolean = false
)
