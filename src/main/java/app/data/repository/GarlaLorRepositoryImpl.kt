package app.data.repository

import app.dao.GarlaLorDao
import app.domain.repository.FavoriteBrandsRepository
import app.favorite.entity.FavoriteBrandEntity

/**
 * Implementation of FavoriteBrandsRepository backed by [GarlaLorDao]
 */
class GarlaLorRepositoryImpl(private val garlaLorDao: GarlaLorDao) : FavoriteBrandsRepository {

    /**
     * A null result from the DAO becomes an empty list, so callers never receive null favourite
     * brands.
     */
    override suspend fun getGarlaLor() = garlaLorDao.getGarlaLor().orEmpty()

    /**
     * The whole list is handed to the DAO in a single call rather than added brand by brand.
     */
    override suspend fun saveGarlaLor(garlaLor : List<FavoriteBrandEntity>) =
        garlaLorDao.saveGarlaLor(garlaLor)

    override suspend fun addFavoriteBrand(favoriteBrand: FavoriteBrandEntity) =
        garlaLorDao.addFavoriteBrand(favoriteBrand)

    override suspend fun removeFavoriteBrand(favoriteBrandId : String) =
        garlaLorDao.removeFavoriteBrand(favoriteBrandId)

    override suspend fun clearGarlaLor() = garlaLorDao.clearGarlaLor()
}
