/*
 * Declares the operations a favorite-brand store offers, as suspending calls or Flows, plus two
 * default methods built only from the abstract ones.
 */
package app.dao

import favorites.FavoriteBrandEntity
import kotlinx.coroutines.flow.Flow

interface FavoriteBrandRepository : TransactionalDao {

    fun observeBrands(): Flow<List<FavoriteBrandEntity>>

    suspend fun deleteOlderThan(cutoffDate: Long)

    suspend fun deleteAll()

    suspend fun fetchBrandsAfter(timestamp: Long): List<FavoriteBrandEntity>

    suspend fun clearCache()

    fun observeBrandCount(): Flow<Int>

    suspend fun loadBrands(): List<FavoriteBrandEntity>

    suspend fun fetchBrands(): List<FavoriteBrandEntity>

    suspend fun fetchBrandsSince(date: Long): List<FavoriteBrandEntity>

    suspend fun insertBrands(brands: List<FavoriteBrandEntity>)

    /**
     * Fetches first, discarding the result, then removes rows older than cutoffDate.
     */
    suspend fun refreshAfterDelay(cutoffDate: Long) {
        fetchBrands()
        deleteOlderThan(cutoffDate)
    }

    /**
     * The order matters here, because clearing after inserting would remove the new brands too.
     */
    suspend fun replaceBrands(brands: List<FavoriteBrandEntity>) {
        deleteAll()
        insertBrands(brands)
    }
}
