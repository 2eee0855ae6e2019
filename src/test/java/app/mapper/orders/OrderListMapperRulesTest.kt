/*
 * Checks OrderListMapper by parsing JSON with Gson into OrderListBean and mapping it, so the JSON
 * keys must match the bean's serialized names. The first test covers date formatting, the total
 * count, the nested expeditions of a multi-campaign order and status codes. The second shows that
 * one status code maps differently under campaign 5522, and that an unknown code falls back to the
 * description. The mapper is built with a real DateFormatter over the application's resources.
 */
package app.mapper.orders

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norsania.norsania.ui.common.ResourcesProvider
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.norsania.ui.common.date.DateParser
import com.norsania.norsania.ui.common.date.DateSplitter
import com.norsania.norsania.ui.common.date.HumanFormatter
import com.norsania.norsania.ui.common.date.HumanFormatterResources
import com.norsania.remote.model.orders.list.OrderListBean
import mappers.PremiumMapper
import order.OrderStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The member's order list as the orders screen gets it: dates, nesting and each order's status. */
@RunWith(RobolectricTestRunner::class)
class OrderListMapperRulesTest {

    /**
     * DateParser gets Locale.ROOT, so parsing does not depend on the device locale.
     */
    private val mapper = OrderListMapper(
        DateFormatter(
            DateSplitter(),
            DateParser(Locale.ROOT),
            HumanFormatter(HumanFormatterResources(ResourcesProvider(ApplicationProvider.getApplicationContext())))
        ),
        PremiumMapper()
    )

    private fun orders(json: String) = mapper.mapOrderList(Gson().fromJson(json, OrderListBean::class.java))

    @Test
    fun aMultiCampaignOrderCarriesItsExpeditionsAndTheCountIsOfTopLevelOrders() {
        val list = orders(
            """{"orders_data":[
                {"order_PK":7,"order_created":"2023-05-10T14:22:11Z","campaign_name":"Moda","ordstatus_tracking":"4",
                 "order_multicampaign":true,"order_expeditions":[
                    {"order_PK":71,"ordstatus_tracking":"6"},{"order_PK":72,"ordstatus_tracking":"1-1"}]},
                {"order_PK":8,"ordstatus_tracking":"8","order_expeditions":[{"order_PK":81}]}]}"""
        )

        // There are two top-level orders and three expeditions, yet totalItems is 2, so
        // expeditions are not counted.
        assertEquals(2, list.totalItems)
        val multi = list.orders[0]
        assertEquals("7", multi.orderPk)
        // The UTC timestamp 2023-05-10T14:22:11Z comes out day first, as 10/05/2023.
        assertEquals("10/05/2023", multi.orderCreated)
        // Tracking code "4" on the parent gives OnDelivery.
        assertEquals(OrderStatus.OnDelivery, multi.status)
        // The expeditions keep their own codes in JSON order: "6" gives Delivered and "1-1" gives
        // Cancelled.
        assertEquals(listOf(OrderStatus.Delivered, OrderStatus.Cancelled), multi.multiCampaignList.map { it.status })
        // Order 8 sends an expedition but no order_multicampaign flag, and its list comes out
        // empty.
        assertEquals(emptyList<Any>(), list.orders[1].multiCampaignList)
        // Code "8" gives InProcess.
        assertEquals(OrderStatus.InProcess, list.orders[1].status)
    }

    @Test
    fun thePremiumCampaignReadsItsOwnCodesAndAnUnknownCodeKeepsThePlainDescription() {
        val list = orders(
            """{"orders_data":[
                {"order_PK":1,"campaign_PK":5522,"ordstatus_tracking":"2"},
                {"order_PK":2,"campaign_PK":10,"ordstatus_tracking":"2"},
                {"order_PK":3,"ordstatus_tracking":"99","ordstatus_description":"<b>Em análise</b>"}]}"""
        )

        // With the same code "2", campaign 5522 reads PremiumActive and campaign 10 reads
        // WaitingMerchandise.
        assertEquals(OrderStatus.PremiumActive, list.orders[0].status)
        assertEquals(OrderStatus.WaitingMerchandise, list.orders[1].status)
        // Code "99" is unknown, so the status carries the description with its HTML tags removed.
        assertEquals(OrderStatus.Unknown("Em análise"), list.orders[2].status)
    }
}
