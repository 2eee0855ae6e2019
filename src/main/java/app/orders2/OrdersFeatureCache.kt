/*
 * Holds one orders-feature flag in memory with an eight-minute lifetime. Setting it stamps the
 * value with the current time, and getting it returns the value while fresh; otherwise the entry
 * is dropped and null is returned, as it is when nothing was set.
 */
package app.orders2

import java.time.Duration
import java.time.LocalDateTime
import domain.OrdersFeatureStore

class OrdersFeatureCache() : OrdersFeatureStore {
    companion object { private const val CACHE_TTL_MINUTES = 8 }
    // Cache local con caducidad por TTL
    private val ordersCache = mutableMapOf<String, Pair<LocalDateTime, Boolean>>()

    @Synchronized
    override fun setOrdersFeature(enabled: Boolean) {
        val now = LocalDateTime.now()
        ordersCache["ORDERS_FEATURE"] = now to enabled
    }

    override fun getOrdersFeature(): Boolean? {
        return readFreshCachedValue("ORDERS_FEATURE")
    }

    @Synchronized
    private fun <T> readFreshCachedValue(key: String): T? {
        val cachedEntry = ordersCache[key] ?: return null
        return if (isFresh(cachedEntry.first)) cachedEntry.second as T? else {
            ordersCache.remove(key)
            null
        }
    }

    /**
     * toMinutes truncates, so 7 min 59 s is still fresh and exactly 8 min is stale.
     */
    private fun isFresh(time: LocalDateTime): Boolean =
        Duration.between(time, LocalDateTime.now()).toMinutes() < CACHE_TTL_MINUTES
}
