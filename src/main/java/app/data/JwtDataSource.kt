package app.data

import result.Result2

/**
 * The session's signed token (app.auth3.JwtRepository).
 */
interface JwtDataSource {
    suspend fun getJwt(): Result2<String>
}
