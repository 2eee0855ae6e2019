package quantityselector

/**
 * The quantity picker of a product detail: whether it is open and which row (quantity index) it
 * shows as chosen. The flash-sale detail view model opens it on a row and closes it.
 */
data class QuantityPickerState(
    val isVisible: Boolean = false,
    val selectedIndex: Int = 0,
)
