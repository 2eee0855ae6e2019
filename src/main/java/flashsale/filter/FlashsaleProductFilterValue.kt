/*
 * One filter option; its name labels the chip and selected marks it.
 */
package flashsale.filter

data class FlashsaleProductFilterValue(
    val name: String,
    val value: String,
    val selected: Boolean,
    val type: FilterType,
)
