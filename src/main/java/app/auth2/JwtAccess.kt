package app.auth2

import api.PingApi

/**
 * The JWT is whatever the ping call returns (empty when it fails); this adds no caching or validation.
 */
class JwtAccess(
    private val jwtRepository: PingApi
) {
    suspend fun getJwt(): String = jwtRepository.ping().getOrNull() ?: ""
}
