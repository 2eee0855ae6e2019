/*
 * Checks that StorefrontRepository.observeBasketDetail assembles one basket from separate store
 * rows. The store is a single CheckoutApi proxy that answers by method name. The repository
 * receives this proxy directly and also through both basket repositories. The assembled basket
 * groups products and SLAs under their campaigns and keeps only the rows of basket "b1".
 */
package app.storefront

import android.content.ContextWrapper
import app.basket.mapper.BasketDomainMapper
import app.basket.mapper.BasketMapper
import app.basket.mapper.BasketMapper2
import app.torrotia.mapper.TorrotiaDeliveryDateMapper
import com.norsania.norsania.ui.common.ResourcesProvider
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.norsania.ui.common.date.DateParser
import com.norsania.norsania.ui.common.date.DateSplitter
import com.norsania.norsania.ui.common.date.HumanFormatter
import com.norsania.norsania.ui.common.date.HumanFormatterResources
import countdown.BasketCountDown
import java.util.Locale
import basket2.BasketCampaignEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketCampaignSLAEntity
import basket2.BasketEntity
import basket2.BasketPricingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import preferences.CheckoutApi
import testing.proxy

/** The basket the catalog API serves is assembled from the store's separate rows. */
class StorefrontBasketTest {

    /**
     * Besides its "b1" rows, the store returns one campaign and one price for basket "old". Any
     * unlisted call throws with the method's name.
     */
    private val store = proxy<CheckoutApi> { name, _ ->
        when (name) {
            "observeSummary" -> flowOf(BasketEntity(id = "b1", numItems = 3))
            "observeCampaigns" -> flowOf(listOf(
                BasketCampaignEntity(id = "c1", basketId = "b1", name = "Shoes"),
                BasketCampaignEntity(id = "c2", basketId = "b1", name = "Bags"),
                BasketCampaignEntity(id = "c9", basketId = "old"),
            ))
            "getPrices" -> listOf(BasketPricingEntity(basketId = "b1", amount = 10.0), BasketPricingEntity(basketId = "old", amount = 99.0))
            "getBasketItems" -> listOf(
                BasketCampaignProductEntity("v1", campaignId = "c1"),
                BasketCampaignProductEntity("v2", campaignId = "c2"),
                BasketCampaignProductEntity("v3", campaignId = "c1"),
            )
            "getBasketCampaignSLAs" -> listOf(BasketCampaignSLAEntity("s", "c2", "sla", 0, "home", "Home", "2026-01-01", 5.0, 1))
            else -> error(name)
        }
    }

    @Test
    fun eachCampaignHoldsItsOwnProductsAndDeliveryOptionsAndOnlyThisBasketsRowsCount() = runBlocking {
        // The formatter is built on a ContextWrapper with no base context and on Locale.ROOT, for
        // the date mappers that both basket mappers need.
        val dates = DateFormatter(DateSplitter(), DateParser(Locale.ROOT), HumanFormatter(HumanFormatterResources(ResourcesProvider(ContextWrapper(null)))))
        // The count-down and the other proxies passed to the basket repositories throw on every
        // call.
        val countDown = proxy<BasketCountDown> { n, _ -> error(n) }
        val repository = StorefrontRepository(
            store,
            app.basket.checkout.BasketRepository(store, proxy { n, _ -> error(n) }, proxy { n, _ -> error(n) }, countDown, BasketMapper2("", dates)),
            app.basket5.BasketRepository(store, proxy { n, _ -> error(n) }, proxy { n, _ -> error(n) }, countDown, BasketMapper(TorrotiaDeliveryDateMapper(dates))),
            countDown, BasketDomainMapper(), Dispatchers.Unconfined,
        )
        // first() takes only the detail flow's first emission.
        val basket = repository.observeBasketDetail().first()
        // Products are grouped by campaignId in store order: c1 gets v1 and v3, and c2 gets v2. c9
        // belongs to basket "old" and does not appear.
        assertEquals(listOf("Shoes" to listOf("v1", "v3"), "Bags" to listOf("v2")), basket.campaigns.map { it.name to it.products.map { p -> p.variationId } })
        // The only SLA row names c2, so c1 has none.
        assertEquals(listOf(0, 1), basket.campaigns.map { it.slas.size })
        // The 99.0 price of basket "old" is left out.
        assertEquals(listOf(10.0), basket.pricings.map { it.amount })
    }
}
