package app.installments

import app.ui.UIText

/**
 * id is a String key. Name and price are UIText, not raw values.
 */
data class UIInstallmentState(
    val id: String,
    val name: UIText,
    val price: UIText,
    val hasInterest: Boolean,
    val isSelected: Boolean,
)
