package app.api

import retrofit2.Response
import retrofit2.http.GET

/**
 * A signed token of the session for the services that want a JWT (chat, self-care).
 * Called by app.auth3.JwtRepository.
 */
interface JwtApi {

    @GET("/auth/jwt")
    suspend fun getJwt(): Response<String>
}
