package app.auth.remote

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.auth.Auth
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Base64

/** The chat's requests signed with the SMI authorization: the one re-authorization on a refusal. */
class ReauthInterceptorTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private fun jwt(subject: String): String {
        val encode = { json: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray()) }
        return encode("{\"alg\":\"none\"}") + "." + encode("{\"sub\":\"$subject\",\"iat\":1,\"exp\":2}") + ".sig"
    }

    private inner class Service(var current: Result<Auth>, val renewed: Result<Auth>) : AuthorizationService {
        val reauthorizations = mutableListOf<Boolean>()
        override suspend fun getAuth() = current
        override suspend fun reauthorize(force: Boolean): Result<Auth> {
            reauthorizations += force
            return renewed
        }
        override suspend fun logout() {}
    }

    private fun auth(subject: String) = Result.Success(Auth.parseJwt(jwt(subject), "refresh", null, true))

    private fun call(service: AuthorizationService) =
        OkHttpClient.Builder().addInterceptor(ReauthInterceptor(service)).build()
            .newCall(Request.Builder().url(server.url("/conversation")).build()).execute()

    @Test
    fun refusedTokenIsRenewedOnceAndTheRequestRetried() {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(200).setBody("ok"))
        val service = Service(auth("old"), auth("new"))

        val response = call(service)

        assertEquals(200, response.code)
        assertEquals(listOf(true), service.reauthorizations)
        assertEquals("Bearer ${jwt("old")}", server.takeRequest().getHeader("Authorization"))
        assertEquals("Bearer ${jwt("new")}", server.takeRequest().getHeader("Authorization"))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun failedRenewalAnswersTheErrorWithoutRetrying() {
        server.enqueue(MockResponse().setResponseCode(423))
        val service = Service(auth("old"), Result.Error(IllegalStateException("no session")))

        val response = call(service)

        assertEquals(400, response.code)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun noAuthorizationSendsNothing() {
        val service = Service(Result.Error(IllegalStateException("signed out")), auth("new"))

        val response = call(service)

        assertEquals(400, response.code)
        assertEquals(0, server.requestCount)
        assertEquals(emptyList<Boolean>(), service.reauthorizations)
    }
}
