/*
 * Sends favorite lookups, additions and removals to FavoritesApi, wrapping each call in an
 * inherited CallExecutor helper; removal alone goes through executeDelete instead of execute.
 */
package app.auth3

import app.api.FavoritesApi
import app.data.FavoritesDataSource
import app.net.CallExecutor
import com.norsania.remote.model.favorites.AddFavoriteRequest

class FavoritesRepository(
  private val api: FavoritesApi,
) : CallExecutor(),
  FavoritesDataSource {
  override suspend fun getFavorites() = execute {
    api.getFavorites()
  }

  override suspend fun addFavorite(request: AddFavoriteRequest) = execute {
    api.addFavorite(request)
  }

  override suspend fun removeFavorite(id: String) = executeDelete {
    api.removeFavorite(id)
  }
}
