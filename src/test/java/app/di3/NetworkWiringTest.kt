/*
 * Builds the app's Retrofit instances from NetworkModule with a fixed EndpointConfig and checks
 * two things. A service made by RetrofitServiceFactory must send its requests to the gateway URL.
 * The date Retrofit's converter must read a date with the day first. Only the gateway URL varies;
 * every other endpoint names an .invalid host, which never resolves.
 */
package app.di3

import app.auth.EndpointConfig
import app.auth3.AuthRepository
import backend.NorsaniaBackend
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result2
import java.util.Calendar
import java.util.Date

/**
 * The app's Retrofit wiring (NetworkModule + RetrofitServiceFactory): which host a service reaches
 * and how the date services read their dates.
 */
class NetworkWiringTest {

    private fun endpoints(gateway: String) = object : EndpointConfig {
        override fun getGatewayUrl() = gateway
        override fun getMalgaUrl() = "http://malga.invalid/"
        override fun getSelfcareUrl() = "http://selfcare.invalid/"
        override fun getAlrotraUrl() = "http://alrotra.invalid/"
        override fun getVtexPaymentsUrl() = "http://vtex.invalid/"
        override fun getBrUrl() = "http://br.invalid/"
    }

    @Test
    fun aServiceOfTheClientRetrofitSignsInOnTheGatewayHost() = runBlocking {
        // Port 0 lets the system pick a free port, and the finally block stops the backend even
        // when an assertion fails.
        val backend = NorsaniaBackend().start(0)
        try {
            val module = NetworkModule()
            val retrofit = module.provideClientRetrofit(
                endpoints(backend.baseUrl()), OkHttpClient.Builder(), module.provideConverterFactory()
            )
            val auth = AuthRepository(RetrofitServiceFactory().createAuthApi(retrofit))

            assertTrue(auth.login("ana@example.com", "segredo1", true) is Result2.Success)
            // The last recorded request being /auth/login shows that the login reached the gateway
            // host.
            assertEquals("/auth/login", backend.requests().last().path)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun dateServicesReadDatesDayFirst() {
        val retrofit = NetworkModule().provideDateRetrofitBuilder(endpoints("http://gateway.invalid/")).build()
        // The converter is requested directly; it is the same one a date service's response body
        // would pass through.
        val converter = retrofit.responseBodyConverter<Date>(Date::class.java, arrayOf())

        // The date is quoted because the body is read as a JSON string. Worked: in 03-04, the
        // first number is taken as the day and the second as the month, giving day 3 of April.
        val date = Calendar.getInstance().apply { time = converter.convert("\"03-04-2024\"".toResponseBody())!! }

        assertEquals(3, date.get(Calendar.DAY_OF_MONTH))
        assertEquals(Calendar.APRIL, date.get(Calendar.MONTH))
    }
}
