package radio.option

import ui.graphics.UiText

/** One option of a radio group: its label and whether it is the chosen one. */
data class RadioOption(
    val label: UiText,
    val isSelected: Boolean = false,
)
