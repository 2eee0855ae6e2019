/*
 * Lists, adds and removes the member's favourite brands over plain REST. Each reply is the bare
 * model or list, not an envelope, so success shows only in the HTTP status of the Retrofit
 * Response.
 */
package app.api

import com.norsania.remote.model.favorites.AddFavoriteRequest
import com.norsania.remote.model.favorites.FavoriteBrandRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The member's favourite brands (REST, no ResponseWS envelope). Called by
 * app.auth3.FavoritesRepository.
 */
interface FavoritesApi {

    @GET("/api/v1/favorites/brands")
    suspend fun getFavorites(): Response<List<FavoriteBrandRemote>>

    @POST("/api/v1/favorites/brands")
    suspend fun addFavorite(@Body request: AddFavoriteRequest): Response<FavoriteBrandRemote>

    /**
     * The brand is named by its string id in the path, and the reply carries no model.
     */
    @DELETE("/api/v1/favorites/brands/{brand_id}")
    suspend fun removeFavorite(@Path("brand_id") id: String): Response<Unit>
}
