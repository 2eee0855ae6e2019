/*
 * Holds the quantity bounds, the current count and the enabled flag, defaulting to 1, 1, 1 and
 * true.
 */
package basket.quantity

data class BasketQuantitySelectorState(
    val min: Int = 1,
    val max: Int = 1,
    val selected: Int = 1,
    val enabled: Boolean = true
)
