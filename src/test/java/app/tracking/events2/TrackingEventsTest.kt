/*
 * Checks the member id and push token that reach the Marketing Cloud SDK through TrackingEvents
 * and AnalyticsDispatcher. It also checks the unit price and quantity that CheckoutData reads from
 * a parsed MyCartSummaryData basket. The second test needs DomainData's businessUnit to be set, so
 * it sets the field through reflection and restores it afterwards.
 */
package app.tracking.events2

import analytics.tracking.AnalyticsDispatcher
import app.cardform.FieldState
import app.solbelix.SalesforceIdentitySync
import com.google.gson.Gson
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.tracking.model.CheckoutData
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingEventsTest {

    /**
     * This returns what the requestSdk callback set before requestSdk returned. If the callback
     * ran later, the result would be null.
     */
    private fun profileId(): String? {
        var id: String? = null
        SFMCSdk.requestSdk { id = it.identity.profileId }
        return id
    }

    @Test
    fun signUpFromTheScreenReachesMarketingCloudWithMemberIdOrMinusOne() {
        // The sync tracker receives a FieldState whose label is the push token it passes on to the
        // SDK.
        AnalyticsDispatcher.setTrackers(SalesforceIdentitySync(FieldState().apply { label = "push-token-1" }))
        val events = TrackingEvents(AnalyticsDispatcher)

        events.trackItemSelected("31337")
        assertEquals("31337", profileId())
        SFMCSdk.requestSdk { sdk -> sdk.mp { assertEquals("push-token-1", it.pushMessageManager.pushToken) } }

        // A null member id reaches the SDK as "-1".
        events.trackItemSelected(null)
        assertEquals("-1", profileId())
    }

    @Test
    fun theCheckoutsFirstStepTracksALinesUnitPriceBesideItsQuantity() {
        // The basket has one campaign with one line: quantity 2, unit price "R$ 29,95", total "R$
        // 59,90".
        val basket = Gson().fromJson(
            """{"order_campaigns":[{"campaign_PK":7,"campaign_name":"Marca","campaign_products":[{"ordline_description":"Tênis",
               "ordline_quantityOrdered":2,"ordline_price":"R$ 29,95","ordline_total":"R$ 59,90"}]}]}""",
            MyCartSummaryData::class.java
        )
        // The older basket runs once the country's domain is set (DomainData.init), which gives its business unit
        val unit = DomainData::class.java.getDeclaredField("businessUnit").apply { isAccessible = true }
        // The singleton's previous businessUnit is saved here and restored in finally, so later
        // tests see the old value.
        val before = unit.get(DomainData.Instance)
        unit.set(DomainData.Instance, "PRV-BR")
        try {
            val product = CheckoutData.createCheckoutDataForFlashBasket(basket, 1).products.single()
            // The tracked price is the unit price 29.95, not the total 59.90 (2 × 29.95). The
            // comma is read as the decimal separator.
            assertEquals(29.95, product.getPrice(), 0.001)
            assertEquals(2, product.getQuantity())
        } finally {
            unit.set(DomainData.Instance, before)
        }
    }
}
