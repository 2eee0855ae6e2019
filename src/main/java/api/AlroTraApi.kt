/*
 * Suspending Retrofit calls that return the raw Response, so callers check the HTTP status and
 * body themselves. The list call pages and sorts through query parameters, while the single lookup
 * puts the id in the path and adds country and locale.
 */
package api

import com.norsania.remote.model.alrotra.AlroTraProduct
import com.norsania.remote.model.alrotra.AlroTraRecommendation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The size-recommendation service (its own host, EndpointConfig alrotra url). Called by
 * app.auth3.AlroTraGateway.
 */
interface AlroTraApi {

    @GET("/api/recommendations")
    suspend fun fetchAlroTra(
        @Query("page") page: Int,
        @Query("sortBy") sortBy: String,
        @Query("sizeGuide") sizeGuide: String
    ): Response<AlroTraRecommendation>

    @GET("/api/recommendations/default")
    suspend fun getDefault(): Response<String>

    @GET("/api/recommendations/{id}")
    suspend fun fetchAlroTraById(
        @Path("id") id: String,
        @Query("country") countryCode: String,
        @Query("locale") locale: String
    ): Response<AlroTraProduct>
}
