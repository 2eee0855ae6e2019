package cache

/**
 * Checkout state kept in memory for the app's run: the checkout policy version last announced,
 * which PolicyRepositoryImpl stores as the accepted one when the member accepts it.
 */
interface CheckoutCache {
    fun getVersion(): Long?

    fun setVersion(version: Long)
}
