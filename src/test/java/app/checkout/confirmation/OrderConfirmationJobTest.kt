package app.checkout.confirmation

import app.checkout.CheckoutDirections
import backend.NorsaniaBackend
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.appOn
import testing.launchMain
import testing.navOf
import testing.settle
import testing.shows

/** The order confirmation, from the app's start: a marketplace order placed on the backend shows its address, transaction and total. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class OrderConfirmationJobTest {
    private val backend = NorsaniaBackend().start(0)
    private val http = OkHttpClient()

    @After
    fun stop() = backend.stop()

    /** POSTs [json] to the stand-in's [path] (the signed-in member's) and answers its body. */
    private fun post(path: String, json: String = "{}") = JsonParser.parseString(
        http.newCall(Request.Builder().url(backend.baseUrl().trimEnd('/') + path).post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
    ).asJsonObject

    @Test
    fun aPlacedMarketplaceOrderShowsItsAddressTransactionAndTotal() {
        appOn(backend)
        val main = launchMain()
        // The member's order: the backpack in the VTEX basket, a transaction, the order processed (the checkout's calls)
        val form = post("/torrotia/vtex/basket")["orderFormId"].asString
        post("/torrotia/vtex/basket/$form", """{"orderItems":[{"id":"880021","quantity":1}]}""")
        val transaction = post("/torrotia/vtex/checkout/$form/transaction")
        val orderGroup = transaction["orderGroup"].asString
        post("/torrotia/vtex/checkout/transaction/process-order/$orderGroup")

        // The checkout's last step opens the confirmation so (CheckoutNavigation)
        navOf(main).navigate(CheckoutDirections.toCheckoutSummary(false, orderGroup, 1, "MARKETPLACE"))
        settle()
        assertTrue(shows(main, "Paulista"))
        assertTrue(shows(main, "#" + transaction["id"].asString))
        assertTrue(shows(main, "R$ 159,00"))
        assertEquals("/api/orders/bu/3p/group/$orderGroup", backend.requests().last { it.path.startsWith("/api/orders") }.path)
    }
}
