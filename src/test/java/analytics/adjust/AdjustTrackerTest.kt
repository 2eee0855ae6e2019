package analytics.adjust

import analytics.tracking.AnalyticsDispatcher
import api.ContractApi
import api.NotificationApi
import api.VersionApi
import app.analytics.BasketAnalytics
import app.analytics2.EcommerceProduct
import app.analytics2.EcommercePurchase
import app.criteo.LoadOrdersUseCase
import app.member.MemberCounter
import app.tracking.MemberTracking
import app.tracking.events2.MemberTrackingEvents
import arrow.core.Either
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.norsania.core.model.enums.BusinessType
import basket.BasketCampaign
import basket.BasketCampaignProduct
import basket.BasketDetail
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AdjustTrackerTest {

    private val sent = mutableListOf<AdjustEvent>()
    private val adjust = object : AdjustInstance() {
        override fun trackEvent(event: AdjustEvent) {
            sent += event
        }
    }
    private val member = Member(id = 4242, email = "ana@example.com", registeredDate = null)

    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    private fun tracker() = AdjustTracker(
        adjust,
        MemberCounter(answering(ContractApi::class.java) { if (it == "getContractStatus") Either.Right(member) else null }),
        LoadOrdersUseCase(answering(VersionApi::class.java) { null })
    )

    private fun purchase(firstBuy: Boolean) = EcommercePurchase(
        BusinessType.FLASH_SALES, "basket-1", firstBuy, "OrderDone", "/checkout/done/", "O-77",
        150.5, 10.0, "BRL", "", listOf(EcommerceProduct(BusinessType.FLASH_SALES, productId = "p1", price = 150.5, quantity = 1))
    )

    @Test
    fun signInFromTheLoginScreenReachesAdjustWithTheMemberId() {
        AnalyticsDispatcher.setTrackers(tracker())
        val notifications = answering(NotificationApi::class.java) { if (it == "isEnabled") true else null }

        MemberTrackingEvents(AnalyticsDispatcher, notifications).trackMemberCreated(member, MemberTracking(null, null, null))

        assertEquals(listOf("b6itgv"), sent.map { it.eventToken })
        assertEquals("4242", sent.single().callbackParameters["customer_id"])
    }

    @Test
    fun purchaseCarriesRevenueAndOrderAndOnlyAFirstOrderAddsFirstTimeBuyer() {
        AnalyticsDispatcher.setTrackers(tracker())

        AnalyticsDispatcher.trackEcommerceEvent(purchase(firstBuy = true))
        assertEquals(listOf("jkkrp5", "wak94d"), sent.map { it.eventToken })
        assertEquals(150.5, sent[0].revenue, 0.0)
        assertEquals("BRL", sent[0].currency)
        assertEquals("O-77", sent[0].partnerParameters["order_id"])
        assertEquals("4242", sent[1].callbackParameters["customer_id"])

        sent.clear()
        AnalyticsDispatcher.trackEcommerceEvent(purchase(firstBuy = false))
        assertEquals(listOf("jkkrp5"), sent.map { it.eventToken })
    }

    @Test
    fun theBasketShownReachesAdjust() {
        AnalyticsDispatcher.setTrackers(tracker())
        val basket = BasketDetail(
            id = "basket-9",
            campaigns = listOf(
                BasketCampaign("c1", products = listOf(BasketCampaignProduct("p1", price = 20.0, quantity = 2))),
                BasketCampaign("c2", products = listOf(BasketCampaignProduct("p2", price = 5.5)))
            )
        )

        BasketAnalytics(AnalyticsDispatcher).trackBasketDetail(basket)

        assertEquals(listOf("w2lkct"), sent.map { it.eventToken })
    }
}
