/*
 * Runs OkHttp against a local NorsaniaBackend, whose recorded requests show what went over the
 * wire. The client carries only a TokenAuthenticator, which OkHttp consults after a 401; it gets a
 * new token through JwtRepository on /auth/jwt and then either retries the request or gives up.
 * Tests that log in first do so through AuthRepository on the same Retrofit, so the login is also
 * recorded.
 */
package auth

import app.api.JwtApi
import app.auth.api.AuthApi
import app.auth3.AuthRepository
import app.auth3.JwtRepository
import backend.NorsaniaBackend
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The token refresh on a 401: one refresh and a retry with the new bearer token, and no retry
 * when the refresh fails.
 */
class TokenAuthenticatorTest {

    private val backend = NorsaniaBackend()
    private lateinit var retrofit: Retrofit
    private lateinit var client: OkHttpClient

    @Before
    fun start() {
        // Started before Retrofit is built, since baseUrl() is read from the backend only after
        // start.
        backend.start(0)
        retrofit = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
        client = OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(JwtRepository(retrofit.create(JwtApi::class.java))))
            .build()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Calls the wallet amount endpoint and returns just the HTTP status. The Authorization header
     * is added only for a non-null token, and use closes the response.
     */
    private fun wallet(token: String?) = client.newCall(
        Request.Builder().url(backend.baseUrl() + "/api/v1/wallet/members/1001/amount")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
    ).execute().use { it.code }

    @Test
    fun aRejectedTokenIsRefreshedOnceAndTheRequestRetriedWithIt() {
        runBlocking { AuthRepository(retrofit.create(AuthApi::class.java)).login("ana@example.com", "segredo1", false) }

        assertEquals(200, wallet("stale"))
        assertEquals(
            listOf("/auth/login", "/api/v1/wallet/members/1001/amount", "/auth/jwt", "/api/v1/wallet/members/1001/amount"),
            backend.requests().map { it.path })
        // The refreshed token is left in TokenStore.
        assertEquals(false, TokenStore.getToken().isNullOrEmpty())
    }

    @Test
    fun eachRejectedTokenOfASessionIsRefreshed() {
        runBlocking { AuthRepository(retrofit.create(AuthApi::class.java)).login("ana@example.com", "segredo1", false) }

        // Six stale calls in one session each end in 200, so refreshing is not limited to the
        // first 401.
        repeat(6) { assertEquals(200, wallet("stale")) }
    }

    @Test
    fun aWrongSmsCodeOfASignedInMemberEndsInItsOwn401() {
        runBlocking { AuthRepository(retrofit.create(AuthApi::class.java)).login("ana@example.com", "segredo1", false) }

        val code = client.newCall(
            Request.Builder().url(backend.baseUrl() + "/api/sms/validation/validate/member/1001/phone/11987654321/code/000000").build()
        ).execute().use { it.code }
        assertEquals(401, code)
    }

    @Test
    fun aRefreshThatFailsEndsTheRetry() {
        // With no login and no token, the wallet call is not retried. There is one wallet request
        // and one refresh attempt, and TokenStore stays null.
        assertEquals(401, wallet(null))
        assertEquals(1, backend.requests().count { it.path.startsWith("/api/v1/wallet") })
        assertEquals(1, backend.requests().count { it.path == "/auth/jwt" })
        assertEquals(null, TokenStore.getToken())
    }
}
