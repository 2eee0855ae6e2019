/*
 * Describes one installment row: display texts, an interest flag and its selection.
 */
package app.installments

import ui.graphics.UiText

data class UIInstallmentState(
    val id: String,
    val name: UiText,
    val price: UiText,
    val hasInterest: Boolean,
    val isSelected: Boolean,
)
