package auth

import app.data.JwtDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import result.Result2
import java.io.IOException
import logging.Logger2

// The authenticator that will be responsible for refreshing our token
class TokenAuthenticator(private val jwtDataSource: JwtDataSource) :
    Authenticator {

    private var refreshAttempts = 0

    companion object {}

    override fun authenticate(route: Route?, response: Response): Request? {
        // Only a 401 starts a refresh. Any other code logs and hands back the original request
        // unchanged.
        if (!(response.code == 401)) {
            Logger2.info(response.request.url.toString())
            Logger2.info("Rest Service Call return ${response.code} response code.")
            return response.request
        }

        // A call's first 401 (its prior response, if any, is no 401) starts the count afresh
        if (response.priorResponse?.code != 401) refreshAttempts = 0
        // Conditional statement in order to prevent the request from being launched endlessly
        if (refreshAttempts < 5) {
            // The counter belongs to this instance and counts the refreshes of the current call.
            // Once it reaches five, the next 401 returns null, which ends the retry, and resets
            // the count to zero.
            refreshAttempts++

            Logger2.info("Rest service call fail with 401 Code. ${response.request.url}")
            val newAccessToken = try {
                // runBlocking runs the suspend refresh inside this synchronous callback and blocks
                // the calling thread until it finishes.
                runBlocking {
                    refreshToken()
                }
            } catch (e: IOException) {
                Logger2.error("IO error while refreshing token: ${e.message}")
                TokenStore.clearToken()
                return null
            }

            TokenStore.setToken(newAccessToken ?: "")
            // The token itself is not written to the log
            Logger2.debug("Authentication value: ***")
            return response.request.withAuthHeader(newAccessToken ?: "")
        } else {
            Logger2.error("Reached max attemps number to refresh access token.")
            refreshAttempts = 0
            return null
        }
    }

    /**
     * Every failure, including a Failure result or an empty token, comes out as IOException, the
     * only exception type the caller catches.
     */
    private suspend fun refreshToken(): String {
        try {
            val accessTokenResult = jwtDataSource.getJwt()

            val accessToken = when (accessTokenResult) {
                is Result2.Success -> accessTokenResult.data
                is Result2.Failure -> ""
            }
            if (accessToken.isEmpty()) {
                throw IOException("Failed to refresh token: Access token is null")
            }
            return accessToken
        } catch (e1: Exception) {
            throw IOException("Error refreshing token: ${e1.message}", e1)
        }
    }

    // This is what we need for our authentication for future calls
    private fun Request.withAuthHeader(accessToken: String): Request {
        return this.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }
}
