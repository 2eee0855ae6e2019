package labels

import ui.graphics.UiText

/** Text of a selectable list row and whether the row is the selected one. */
data class ItemLabel(
    val title: UiText,
    val isSelected: Boolean = false,
)
