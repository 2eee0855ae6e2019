/*
 * Checks BasketMapper on a VTEX order form parsed by Gson, and a JSON:API basket item parsed by
 * Moshi through BasketParser. VTEX amounts in the JSON are integers a hundred times the mapped
 * values, so 6000 becomes 60.0. toBasketItems splits items into campaign rows and product rows.
 * toBasketTotals turns totalizers, coupon and payment into typed price lines.
 */
package basket

import androidx.test.core.app.ApplicationProvider
import app.basket.mapper.BasketMapper
import app.payment.model.BasketItemInput
import app.torrotia.mapper.TorrotiaDeliveryDateMapper
import com.google.gson.Gson
import com.norsania.norsania.marketplace.ws.model.jsonApi.basket.BasketItemWS
import com.norsania.norsania.marketplace.ws.parser.basket.BasketParser
import com.norsania.norsania.ui.common.ResourcesProvider
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.norsania.ui.common.date.DateParser
import com.norsania.norsania.ui.common.date.DateSplitter
import com.norsania.norsania.ui.common.date.HumanFormatter
import com.norsania.norsania.ui.common.date.HumanFormatterResources
import com.norsania.remote.model.vtex.remote.VTEXBasketRemote
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.ResourceAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** How a marketplace (VTEX) basket becomes the stored basket rows and price lines. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceBasketRulesTest {

    /**
     * The delivery date mapper needs real date formatting backed by Robolectric's application
     * resources. Locale.ROOT keeps the date parser independent of the machine's locale.
     */
    private val mapper = BasketMapper(
        TorrotiaDeliveryDateMapper(
            DateFormatter(
                DateSplitter(),
                DateParser(Locale.ROOT),
                HumanFormatter(HumanFormatterResources(ResourcesProvider(ApplicationProvider.getApplicationContext())))
            )
        )
    )

    /**
     * The shared basket has two items from seller s1, totalizers of 6000, -500 and 1000, the
     * coupon PROMO10, and one payment of 7000 against a reference of 6500.
     */
    private val basket = Gson().fromJson(
        """{"orderFormId":"of1","value":10500,
            "items":[
              {"id":"sku1","productId":"p1","name":"Tênis","quantity":2,"listPrice":3000,
               "priceDefinition":{"total":5000},"additionalInfo":{"brandName":"Marca"},"seller":"s1","availability":"available"},
              {"id":"sku2","productId":"p2","name":"Meia","quantity":1,"listPrice":1000,
               "priceDefinition":{"total":1000},"seller":"s1","availability":"available"}],
            "totalizers":[{"id":"Items","value":6000},{"id":"Discounts","value":-500},{"id":"Shipping","value":1000}],
            "sellers":[{"id":"s1","name":"Loja Um"}],
            "marketingData":{"coupon":"PROMO10"},
            "paymentData":{"payments":[{"paymentSystem":"2","value":7000,"referenceValue":6500,
               "merchantSellerPayments":[{"interestRate":150}]}]}}""",
        VTEXBasketRemote::class.java
    )

    @Test
    fun onlyItemsWithAKnownCampaignAreStoredWithTheirTotalAsPriceAndListPriceAsPvp() {
        // Only sku1 has a campaign id, so sku2 appears in neither list.
        val (campaigns, products) = mapper.toBasketItems(
            orderFormId = "of1",
            itemsCampaignIds = mapOf("sku1" to "c9"),
            products = basket.items,
            logisticInfo = emptyList(),
            sellers = basket.sellers,
        )

        val campaign = campaigns.single()
        assertEquals("c9", campaign.id)
        assertEquals("of1", campaign.basketId)
        // The campaign name is the item's brandName from additionalInfo.
        assertEquals("Marca", campaign.name)
        // No logistic info is given, so there is no delivery date.
        assertNull(campaign.deliveryDate)

        val product = products.single()
        assertEquals("sku1", product.variationId)
        // price is the item's total: 5000 / 100 = 50.0.
        assertEquals(50.0, product.price, 0.0)
        // pricePvp agrees with listPrice times quantity: 3000 × 2 = 6000, and 6000 / 100 = 60.0.
        assertEquals(60.0, product.pricePvp!!, 0.0)
        // The seller name is found in sellers by the item's seller id, s1.
        assertEquals("Loja Um", product.sellerName)
    }

    @Test
    fun priceLinesCarrySavingsDiscountCouponShippingInterestAndThePaymentTotal() {
        // Keyed by type. The PROMOTION line carries its code instead of an amount, so the elvis
        // takes the code there and the amount everywhere else. If two lines shared a type,
        // associate would keep the last one.
        val lines = mapper.toBasketTotals(basket).associate { it.type to (it.promotionCode ?: it.amount) }

        // 10.0 agrees with list prices 3000 × 2 + 1000 = 7000 minus item totals 5000 + 1000 =
        // 6000, which leaves 1000.
        assertEquals(10.0, lines[BasketItemInput.SAVING])
        assertEquals(60.0, lines[BasketItemInput.SUBTOTAL])
        // The -500 discount totalizer becomes a positive 5.0.
        assertEquals(5.0, lines[BasketItemInput.DISCOUNT])
        assertEquals("PROMO10", lines[BasketItemInput.PROMOTION])
        assertEquals(10.0, lines[BasketItemInput.SHIPPING_COST])
        // 5.0 agrees with the payment's value minus its referenceValue: 7000 - 6500 = 500.
        assertEquals(5.0, lines[BasketItemInput.INSTALLMENT_COST])
        // From the order form's value, 10500.
        assertEquals(105.0, lines[BasketItemInput.REFERENCE_PRICE])
        // From the payment's value, 7000.
        assertEquals(70.0, lines[BasketItemInput.TOTAL])
    }

    @Test
    fun aBasketWithoutTheItemsKeyTotalsItsItemsTotalizerWithNoSavings() {
        val bare = Gson().fromJson(
            """{"orderFormId":"of2","value":1000,"totalizers":[{"id":"Items","value":1000}],"paymentData":{}}""",
            VTEXBasketRemote::class.java
        )
        // No items key and an empty paymentData, yet the mapper still builds lines.
        val lines = mapper.toBasketTotals(bare).associate { it.type to it.amount }

        // With no items, the saving line is 0.0 rather than missing.
        assertEquals(0.0, lines[BasketItemInput.SAVING])
        assertEquals(10.0, lines[BasketItemInput.SUBTOTAL])
    }

    @Test
    fun aJsonApiBasketItemWhosePriceHasDecimalsIsKeptWithItsQuantity() {
        // BasketItemWS is registered with the JSON:API factory so that the adapter can read it.
        val moshi = Moshi.Builder().add(ResourceAdapterFactory.builder().add(BasketItemWS::class.java).build()).build()
        // The price arrives as the string "12.50".
        val item = moshi.adapter(BasketItemWS::class.java)
            .fromJson("""{"type":"item","id":"i1","attributes":{"quantity":2,"price":"12.50"}}""")!!

        val parsed = BasketParser().parseBasketItems(listOf(item)).single()
        // parseBasketItems gives nullable entries, hence the safe calls.
        assertEquals("i1", parsed?.id)
        assertEquals(2, parsed?.quantity)
    }
}
