package member2

/**
 * The member's basket header: seconds until the basket expires (header_order_expires) and its
 * number of items.
 */
data class BasicBasket(
    val expirationTime: Long = 0L,
    val productsNumber: Int = 0,
) {
    /** The basket's countdown starts from the seconds left before it expires. */
    val remainingTime: Long get() = expirationTime
}
