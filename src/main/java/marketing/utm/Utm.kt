package marketing.utm

/**
 * Where a visit came from, as its UTM source, medium and campaign; a value not known is null.
 */
data class Utm(
    val source: String? = null,
    val medium: String? = null,
    val campaign: String? = null,
)
