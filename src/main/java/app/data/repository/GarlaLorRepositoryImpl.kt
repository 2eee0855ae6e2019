/*
 * Wraps the aliased DAO for favorite brand entities and forwards each call without extra logic.
 */
package app.data.repository

import app.dao.AddressDao as GarlaLorDao
import app.remote.api2.GarlaLorRepository as FavoriteBrandsRepository
import favorites.FavoriteBrandEntity

/**
 * Implementation of FavoriteBrandsRepository backed by [GarlaLorDao]
 */
class GarlaLorRepositoryImpl(private val garlaLorDao: GarlaLorDao) : FavoriteBrandsRepository {

    /**
     * orEmpty turns a null result from getAllBrands into an empty collection, so callers never
     * receive null.
     */
    override suspend fun getGarlaLor() = garlaLorDao.getAllBrands().orEmpty()

    override suspend fun saveGarlaLor(garlaLor : List<FavoriteBrandEntity>) =
        garlaLorDao.insertBrands(garlaLor)

    override suspend fun addFavoriteBrand(favoriteBrand: FavoriteBrandEntity) =
        garlaLorDao.upsert(favoriteBrand)

    /**
     * Removal is by id alone, and the DAO call's result is returned unchanged.
     */
    override suspend fun removeFavoriteBrand(favoriteBrandId : String) =
        garlaLorDao.deleteBrandById(favoriteBrandId)

    override suspend fun clearGarlaLor() = garlaLorDao.deleteAll()
}
