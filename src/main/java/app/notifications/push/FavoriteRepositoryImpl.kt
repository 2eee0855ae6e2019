/*
 * Forwards favorite-brand operations to the favorites data source with no logic of its own; each
 * call maps to exactly one data source call.
 */
package app.notifications.push

import app.remote.api2.GarlaLorRepository
import favorites.FavoriteBrandEntity
import preferences.ListApi

internal class FavoriteRepositoryImpl(
    private val favoriteDbDataSource: GarlaLorRepository
) : ListApi {

    override suspend fun deleteAllFavorites() {
        favoriteDbDataSource.clearGarlaLor()
    }

    override suspend fun getFavorites(): List<FavoriteBrandEntity> {
        return favoriteDbDataSource.getGarlaLor()
    }

    override suspend fun removeFavorite(merchantId: String) {
        favoriteDbDataSource.removeFavoriteBrand(merchantId)
    }

    /**
     * The whole list is passed on in a single save call.
     */
    override suspend fun addFavorites(favorites: List<FavoriteBrandEntity>) {
        favoriteDbDataSource.saveGarlaLor(favorites)
    }

    /**
     * A single brand is stored through addFavoriteBrand.
     */
    override suspend fun updateFavorite(favorite: FavoriteBrandEntity) {
        favoriteDbDataSource.addFavoriteBrand(favorite)
    }
}
