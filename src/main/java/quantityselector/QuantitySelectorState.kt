/*
 * Bounds and current count for QuantitySelector; every field defaults to 1, which disables both
 * buttons.
 */
package quantityselector

data class QuantitySelectorState(
    val min: Int = 1,
    val max: Int = 1,
    val selected: Int = 1
)
