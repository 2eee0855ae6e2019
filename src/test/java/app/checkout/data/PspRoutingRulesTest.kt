/*
 * Runs CheckoutRepositoryImpl with a proxied CheckoutApi and with a PspRoutingDataSource built
 * over two proxied sources. The API proxy logs the first three arguments of each getPspKey call
 * and answers provider names from a queue; each source answers only requestPspRouting. The third
 * key argument lists the providers already tried: null at first, then the failed names joined by
 * commas. A failed routing leads to one more key request, and the posted checkout carries the
 * token and name of the provider that routed. The last test turns a key's data into request
 * headers named by the key's headers map.
 */
package app.checkout.data

import api.MalgaApi
import app.checkout.remote.CheckoutApi
import app.checkout7.CheckoutFormMapper
import app.datasource.CheckoutApiDataSource
import app.errors.ApiError
import arrow.core.Either
import checkout.malga.MalgaCardTokenGateway
import checkout.malga.MalgaRequestMapper
import com.google.gson.Gson
import com.norsania.remote.model.checkout.psp.PSP
import com.norsania.remote.model.checkout.psp.PspKeyRemote
import com.norsania.remote.model.checkout.psp.malga.CreateCardTokenRemote
import com.norsania.remote.model.common.response.ResponseWS
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payment4.CardDetails
import payment4.PaymentRequest
import result.Result2
import retrofit2.Response
import testing.proxy

/** Checkout through the payment providers: the basket's PSP key picks one, a failed routing asks once more without it. */
class PspRoutingRulesTest {

    /**
     * Each key request's basket id, save-card flag and list of providers already tried.
     */
    private val keyRequests = mutableListOf<List<Any?>>()
    private val posted = mutableListOf<Map<*, *>>()
    /**
     * removeAt(0) takes one name per key request; an empty queue throws, so an unplanned extra
     * request fails the test.
     */
    private var keys = mutableListOf("adyen", "malga")

    private val api = proxy<CheckoutApi> { name, args ->
        when (name) {
            "getPspKey" -> {
                keyRequests += args.take(3)
                // Each key comes with an empty JSON object as its data.
                Response.success(ResponseWS(data = PspKeyRemote(name = keys.removeAt(0), data = "{}")))
            }
            "postCheckout" -> { posted += args[0] as Map<*, *>; Response.success(ResponseWS<Any>(data = "ok")) }
            else -> error(name)
        }
    }

    /**
     * Each proxied source returns the given answer for requestPspRouting and throws for any other
     * method.
     */
    private fun source(answer: Either<ApiError, String>) = proxy<CheckoutApiDataSource> { name, _ ->
        if (name == "requestPspRouting") answer else error(name)
    }

    private fun repository(adyen: Either<ApiError, String>, malga: Either<ApiError, String>) =
        CheckoutRepositoryImpl(api, PspRoutingDataSource(source(adyen), source(malga)), CheckoutFormMapper())

    /**
     * setRequestSaveCard("1") is why "1" is the second argument of every key request.
     */
    private val card = CardDetails.CardDetailsBuilder().setRequestSaveCard("1")

    @Test
    fun checkoutSendsTheTokenOfTheProviderThatRoutedAfterTheFirstFailed() = runBlocking {
        val result = repository(Either.Left(ApiError.UnknownError), Either.Right("malga-token"))
            .checkout("b1", PaymentRequest.PaymentRequestBuilder(), card)

        assertEquals(Either.Right("ok"), result)
        // The first key request excludes nothing; after the first provider's Left, the second
        // request excludes it.
        assertEquals(listOf(listOf("b1", "1", null), listOf("b1", "1", "adyen")), keyRequests)
        // The post carries the second provider's token and name.
        assertEquals("malga-token", posted.single()["psp_token"])
        assertEquals("malga", posted.single()["psp_name"])
    }

    @Test
    fun aProviderThatFailsAgainEndsInARoutingError() = runBlocking {
        // Both key answers name the first provider, so the retry routes into the same failing
        // source and ends after exactly two key requests.
        keys = mutableListOf("adyen", "adyen")

        val result = repository(Either.Left(ApiError.UnknownError), Either.Right("unused"))
            .requestCheckout("b1", card.build())

        assertEquals(Either.Left(ApiError.PspRoutingError), result)
        assertEquals(2, keyRequests.size)
        assertEquals(PSP.ADYEN.value, keyRequests.last()[2])
    }

    @Test
    fun bothProvidersFailingEndsInARoutingError() = runBlocking {
        // Four names are queued but only three key requests are made; the third excludes both
        // providers.
        keys = mutableListOf("adyen", "malga", "malga", "malga")

        val result = repository(Either.Left(ApiError.UnknownError), Either.Left(ApiError.UnknownError))
            .requestCheckout("b1", card.build())

        assertEquals(Either.Left(ApiError.PspRoutingError), result)
        assertEquals(listOf(null, "adyen", "adyen,malga"), keyRequests.map { it[2] })
    }

    @Test
    fun aMalgaKeyReachesMalgasVaultAsItsHeaders() = runBlocking {
        // The header map of each createCardToken call.
        val sent = mutableListOf<Map<*, *>>()
        val malga = proxy<MalgaApi> { name, args ->
            if (name == "createCardToken") { sent += args[0] as Map<*, *>; Response.success(CreateCardTokenRemote("malga-token")) } else error(name)
        }
        // the basket's PSP key as the checkout API answers it
        val key = Gson().fromJson(
            """{"name": "malga", "data": {"public_key": "pk_test_Zm9vYmFy/YmF6+cXV4==", "client_id": "c1d2e3f4-0a1b-4c5d-8e9f-123456789abc"},
                "headers": {"public_key": "X-Api-Key", "client_id": "X-Client-Id"}}""",
            PspKeyRemote::class.java
        )

        val result = MalgaCardTokenGateway(malga, MalgaRequestMapper()).tokenizeCard(card.build(), key)

        assertEquals(Result2.Success("malga-token"), result)
        assertEquals(
            mapOf("X-Api-Key" to "pk_test_Zm9vYmFy/YmF6+cXV4==", "X-Client-Id" to "c1d2e3f4-0a1b-4c5d-8e9f-123456789abc"),
            sent.single()
        )
    }
}
