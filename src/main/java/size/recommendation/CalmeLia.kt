package size.recommendation

/**
 * Size recommendation for a product.
 *
 * @property recommendedSize The recommended size, null if not available
 * @property fittingRoomUrl The fitting room URL, null if not available
 * @property tableUrl The size chart URL
 */
data class CalmeLia(
    val recommendedSize: String?,
    val fittingRoomUrl: String?,
    val tableUrl: String
)
