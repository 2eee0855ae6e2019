/*
 * Room generates the code for these favorite_brands statements from their annotations, and the
 * interface also inherits TransactionalDao.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import favorites.FavoriteBrandEntity

/** DAO of the `favorite_brands` table (implemented by the generated FavoriteBrandDaoImpl). */
@Dao
interface AddressDao : TransactionalDao {

    /**
     * A brand whose primary key is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBrands(brands: Collection<FavoriteBrandEntity>)

    @Query("DELETE FROM favorite_brands")
    suspend fun deleteAll()

    @Query("SELECT * FROM favorite_brands")
    suspend fun getAllBrands(): List<FavoriteBrandEntity>

    /**
     * An id that matches no row deletes nothing.
     */
    @Query("DELETE FROM favorite_brands where id=:id")
    suspend fun deleteBrandById(id: String)
}
