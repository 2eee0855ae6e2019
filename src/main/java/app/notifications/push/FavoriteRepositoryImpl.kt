package app.notifications.push

import app.data.db.GarlaLorRepository
import entity.FavoriteBrandEntity
import preferences.ListApi

/**
 * Favourite brands pass straight through to the database source; this class adds no filtering or
 * merging.
 */
internal class FavoriteRepositoryImpl(
    private val favoriteDbDataSource: GarlaLorRepository
) : ListApi {

    override suspend fun deleteAllFavorites() {
        favoriteDbDataSource.deleteAllFavorites()
    }

    override suspend fun getFavorites(): List<FavoriteBrandEntity> {
        return favoriteDbDataSource.getFavorites()
    }

    /**
     * Favourites are removed by merchant id, not by a favourite's own id.
     */
    override suspend fun removeFavorite(merchantId: String) {
        favoriteDbDataSource.removeFavorite(merchantId)
    }

    override suspend fun addFavorites(favorites: List<FavoriteBrandEntity>) {
        favoriteDbDataSource.addFavorites(favorites)
    }

    override suspend fun updateFavorite(favorite: FavoriteBrandEntity) {
        favoriteDbDataSource.updateFavorite(favorite)
    }
}
