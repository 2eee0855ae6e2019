package flashsale

/** One size of a flash-sale product and the units left of it. */
data class FlashsaleProductVariation(
    val id: String,
    val name: String,
    val availableQuantity: Int,
) {
    val variationId: String get() = id
    val maxQuantity: Int get() = availableQuantity
}
