/*
 * Holds the step labels and the index of the selected step.
 */
package ui.stepper

import ui.graphics.UiText

data class UIStepperState(
    val selectedIndex: Int = 0,
    val items: List<UiText> = emptyList()
)
