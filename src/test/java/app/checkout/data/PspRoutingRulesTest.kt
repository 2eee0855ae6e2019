package app.checkout.data

import app.checkout.remote.CheckoutApi
import app.checkout7.CheckoutFormMapper
import app.datasource.CheckoutApiDataSource
import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.checkout.psp.PSP
import com.norsania.remote.model.checkout.psp.PspKeyRemote
import com.norsania.remote.model.common.response.ResponseWS
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payment4.CardDetails
import payment4.PaymentRequest
import retrofit2.Response
import testing.proxy

/** Checkout through the payment providers: the basket's PSP key picks one, a failed routing asks once more without it. */
class PspRoutingRulesTest {

    private val keyRequests = mutableListOf<List<Any?>>()
    private val posted = mutableListOf<Map<*, *>>()
    private var keys = mutableListOf("adyen", "malga")

    private val api = proxy<CheckoutApi> { name, args ->
        when (name) {
            "getPspKey" -> {
                keyRequests += args.take(3)
                Response.success(ResponseWS(data = PspKeyRemote(name = keys.removeAt(0), data = "{}")))
            }
            "postCheckout" -> { posted += args[0] as Map<*, *>; Response.success(ResponseWS<Any>(data = "ok")) }
            else -> error(name)
        }
    }

    private fun source(answer: Either<ApiError, String>) = proxy<CheckoutApiDataSource> { name, _ ->
        if (name == "requestPspRouting") answer else error(name)
    }

    private fun repository(adyen: Either<ApiError, String>, malga: Either<ApiError, String>) =
        CheckoutRepositoryImpl(api, PspRoutingDataSource(source(adyen), source(malga)), CheckoutFormMapper())

    private val card = CardDetails.CardDetailsBuilder().setRequestSaveCard("1")

    @Test
    fun checkoutSendsTheTokenOfTheProviderThatRoutedAfterTheFirstFailed() = runBlocking {
        val result = repository(Either.Left(ApiError.UnknownError), Either.Right("malga-token"))
            .checkout("b1", PaymentRequest.PaymentRequestBuilder(), card)

        assertEquals(Either.Right("ok"), result)
        assertEquals(listOf(listOf("b1", "1", null), listOf("b1", "1", "adyen")), keyRequests)
        assertEquals("malga-token", posted.single()["psp_token"])
        assertEquals("malga", posted.single()["psp_name"])
    }

    @Test
    fun aProviderThatFailsAgainEndsInARoutingError() = runBlocking {
        keys = mutableListOf("adyen", "adyen")

        val result = repository(Either.Left(ApiError.UnknownError), Either.Right("unused"))
            .requestCheckout("b1", card.build())

        assertEquals(Either.Left(ApiError.PspRoutingError), result)
        assertEquals(2, keyRequests.size)
        assertEquals(PSP.ADYEN.value, keyRequests.last()[2])
    }

    @Test
    fun bothProvidersFailingEndsInARoutingError() = runBlocking {
        keys = mutableListOf("adyen", "malga", "malga", "malga")

        val result = repository(Either.Left(ApiError.UnknownError), Either.Left(ApiError.UnknownError))
            .requestCheckout("b1", card.build())

        assertEquals(Either.Left(ApiError.PspRoutingError), result)
        assertEquals(listOf(null, "adyen", "adyen,malga"), keyRequests.map { it[2] })
    }
}
