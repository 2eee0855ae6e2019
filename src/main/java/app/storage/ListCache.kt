package app.storage

import cache.TimedCache
import kotlin.time.Duration.Companion.minutes
import preferences.OrderApi

class ListCache : OrderApi {
    private val ttl = 2.minutes
    private val primary = TimedCache(ttl)
    private val secondary = TimedCache(ttl)

    override suspend fun store(key: Long, value: List<OrderDTO>) {
        // Once the entries expire, a new map is started, so every earlier key is dropped.
        val second = secondary.getIfFresh()?.toMutableMap() ?: mutableMapOf()
        second[key] = value
        secondary.refresh(second)
    }

    override suspend fun load(): List<OrderDTO>? {
        return primary.getIfFresh()
    }

    override suspend fun remove(data: List<OrderDTO>) {
        primary.refresh(data)
    }

    override suspend fun get(key: Long): List<OrderDTO>? {
        return secondary.getIfFresh()?.get(key)
    }
}
