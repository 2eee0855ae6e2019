/*
 * Holds the display values for one delivery option row, including whether it is selected.
 */
package app.checkout.slaselection

import ui.graphics.UiText

data class UISLASelectionState(
    val id: String,
    val checked: Boolean,
    val name: String,
    val deliveryDate: String,
    val price: UiText,
)
