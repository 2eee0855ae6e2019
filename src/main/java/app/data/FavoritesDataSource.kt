/*
 * Declares suspending calls that list, add and remove the member's favourite brands, each answer
 * wrapped in Result2.
 */
package app.data

import com.norsania.remote.model.favorites.AddFavoriteRequest
import com.norsania.remote.model.favorites.FavoriteBrandRemote
import result.Result2

/**
 * The member's favourite brands on the backend (app.auth3.FavoritesRepository).
 */
interface FavoritesDataSource {
    suspend fun getFavorites(): Result2<List<FavoriteBrandRemote>>

    /**
     * Adding answers with the favourite brand it created.
     */
    suspend fun addFavorite(request: AddFavoriteRequest): Result2<FavoriteBrandRemote>

    /**
     * Removal is by id and answers with no value.
     */
    suspend fun removeFavorite(id: String): Result2<Unit>
}
