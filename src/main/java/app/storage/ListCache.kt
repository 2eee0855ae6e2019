/*
 * Holds category lists and per-key subcategory lists in memory, each in its own TimedCache with a
 * two-minute lifetime. Reads return null when the value is not fresh or has an unexpected type.
 */
package app.storage

import app.items.category.ProductCategoryEntity
import app.items.category.ProductSubCategoryEntity
import cache.TimedCache
import kotlin.time.Duration.Companion.minutes
import preferences.OrderApi

class ListCache : OrderApi {
    private val ttl = 2.minutes
    private val primary = TimedCache(ttl)
    private val secondary = TimedCache(ttl)

    @Suppress("UNCHECKED_CAST")
    override suspend fun saveSubcategories(key: Long, value: List<ProductSubCategoryEntity>) {
        // All keys share one map read through one getIfFresh call, so they expire together, and an
        // expired map means this save starts over with only this key.
        val second = (secondary.getIfFresh() as? Map<Long, List<ProductSubCategoryEntity>>)?.toMutableMap() ?: mutableMapOf()
        second[key] = value
        secondary.refresh(second)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getCategories(): List<ProductCategoryEntity>? {
        return primary.getIfFresh() as? List<ProductCategoryEntity>
    }

    override suspend fun saveCategories(data: List<ProductCategoryEntity>) {
        primary.refresh(data)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getSubcategories(key: Long): List<ProductSubCategoryEntity>? {
        return (secondary.getIfFresh() as? Map<Long, List<ProductSubCategoryEntity>>)?.get(key)
    }
}
