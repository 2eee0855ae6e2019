package app.checkout.confirmation

import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthRepository
import app.basket.ui.BasketUiMapper
import app.basket8.GetMyCart
import app.basket8.ObserveBasketSummary
import app.mapper.orders.FeaturesOrderMapper
import app.mapper.orders.OrderDetailMapper
import app.mapper.orders.OrderListMapper
import app.mapper.orders.ProductRequestMapper
import app.mapper.orders.ReturnEticketMapper
import app.mapper.orders.ReturnLineMapper
import app.mapper.orders.ReturnMapper
import app.mapper.orders.ReturnReasonsMapper
import app.mapper.orders.ReturnRequestMapper
import app.mapper.orders.ReturnableDataMapper
import app.mapper.orders.TimeFrameMapper
import app.mapper.orders.TrackingHistoryMapper
import app.promotions.PromotionRepository
import app.repository.TorrotiaRepository
import app.torrotia.mapper.TorrotiaDeliveryDateMapper
import app.torrotia.mapper.TorrotiaOrdersMapper
import app.torrotia.repository2.OrderRepository
import app.torrotia.repository2.TorrotiaOrdersRepository
import backend.NorsaniaBackend
import business.BusinessTypeMapper
import cart.mapping.CampaignProductsMapper
import checkout.analytics.CheckoutTracker
import com.google.gson.JsonParser
import com.norsania.norsania.ui.common.ResourcesProvider
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.norsania.ui.common.date.DateParser
import com.norsania.norsania.ui.common.date.DateSplitter
import com.norsania.norsania.ui.common.date.HumanFormatter
import com.norsania.norsania.ui.common.date.HumanFormatterResources
import feature.usecase.GetFeatureLabelUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import mappers.FlashsaleImageMapper
import mappers.PremiumMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.mapping.ProductMapper
import testing.awaitUntil
import testing.proxy
import testing.service
import ui.basket.presentation.BasketDetailMapper
import ui.graphics.UiText
import usecase2.GetMgmInfoUseCase
import usecase2.SearchOrdersUseCase
import java.util.Locale

/** The order confirmation: a marketplace order placed on the backend shows its resume (OrderConfirmationViewModel). */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationJobTest {

    private val http = OkHttpClient()

    /** POSTs [json] to the stand-in's [path] and answers its body. */
    private fun NorsaniaBackend.post(path: String, json: String = "{}") = JsonParser.parseString(
        http.newCall(Request.Builder().url(baseUrl().trimEnd('/') + path).post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
    ).asJsonObject

    @Test
    fun aPlacedMarketplaceOrderShowsItsAddressTransactionAndTotal() {
        val backend = NorsaniaBackend().start(0)
        try {
            runBlocking { AuthRepository(backend.service()).login("ana@example.com", "segredo1", true) }
            // The member's order: the backpack in the VTEX basket, a transaction, the order processed
            val form = backend.post("/torrotia/vtex/basket")["orderFormId"].asString
            backend.post("/torrotia/vtex/basket/$form", """{"orderItems":[{"id":"880021","quantity":1}]}""")
            val transaction = backend.post("/torrotia/vtex/checkout/$form/transaction")
            val orderGroup = transaction["orderGroup"].asString
            backend.post("/torrotia/vtex/checkout/transaction/process-order/$orderGroup")

            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val dates = DateFormatter(DateSplitter(), DateParser(Locale.ROOT), HumanFormatter(HumanFormatterResources(ResourcesProvider(context))))
            val copies = proxy<resources.ResourcesProvider> { _, _ -> "" }
            // The component's BusinessApi: PromotionRepository over the flash-sale and marketplace order repositories
            val flashSaleOrders = OrderRepository(
                proxy { _, _ -> null }, proxy { _, _ -> null },
                OrderDetailMapper(ReturnMapper(), PremiumMapper(), FlashsaleImageMapper(""), "", dates),
                ReturnEticketMapper(ReturnLineMapper(), dates), FeaturesOrderMapper(), OrderListMapper(dates, PremiumMapper()),
                ReturnableDataMapper(ReturnReasonsMapper(), TimeFrameMapper()), ReturnRequestMapper(ProductRequestMapper()), TrackingHistoryMapper()
            )
            val marketplaceOrders = TorrotiaOrdersRepository(TorrotiaRepository(backend.service()), TorrotiaOrdersMapper(TorrotiaDeliveryDateMapper(dates), dates))
            val basket = proxy<api.CatalogApi> { name, _ -> if (name == "getCategories") emptyFlow<Any>() else true }
            val vm = OrderConfirmationViewModel(
                SearchOrdersUseCase(PromotionRepository(flashSaleOrders, marketplaceOrders, Dispatchers.IO)),
                GetMgmInfoUseCase(proxy { _, _ -> null }), ObserveBasketSummary(basket), GetMyCart(basket),
                CheckoutTracker(CampaignProductsMapper(ProductMapper(), copies), proxy { _, _ -> null }),
                GetFeatureLabelUseCase(proxy { _, _ -> "" }), BusinessTypeMapper(), BasketDetailMapper(BasketUiMapper(copies)),
                false, orderGroup, null, "MARKETPLACE", 1, proxy { _, _ -> null }
            )

            vm.loadOrderConfirmation()
            awaitUntil { !vm.getUiState().value.isLoading }

            val resume = vm.getUiState().value.resume
            assertTrue(resume.deliveryAddress, resume.deliveryAddress.contains("Paulista"))
            assertEquals("#" + transaction["id"].asString, resume.transactionId)
            assertEquals(UiText.LiteralText("R$ 159,00"), resume.pricing.last().value)
            assertTrue(resume.pricing.last().isTotal)
            assertFalse(vm.getUiState().value.isLoading)
            assertEquals("/api/orders/bu/3p/group/$orderGroup", backend.requests().last { it.path.startsWith("/api/orders") }.path)
        } finally {
            backend.stop()
        }
    }
}
