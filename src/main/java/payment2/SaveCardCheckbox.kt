/*
 * Flags for the save-card checkbox, all false by default.
 */
package payment2

data class UISaveCardCheckbox(
    val isVisible: Boolean = false,
    val isChecked: Boolean = false,
    val hasPremiumInBasket: Boolean = false,
)
