/*
 * Checks TrackingHistoryMapper as a plain unit test, with no runner or context. It covers how a
 * step's URL, icon and type become a link, how remote step kinds collapse into local steps, and
 * which defaults a step receives when it is sent with only an id and a date.
 */
package app.mapper.orders

import com.google.gson.Gson
import com.norsania.remote.model.orders.OrderTrackingHistoryRemote
import com.norsania.remote.model.orders.OrderTrackingStepRemote
import order.OrderTracking
import order.OrderTrackingLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TrackingHistoryMapperTest {

    private val mapper = TrackingHistoryMapper()

    @Test
    fun `a step without url has no link and a fiscal note link is a download`() {
        // An empty URL yields no link, even when an icon is given.
        assertNull(mapper.toStepLink("", OrderTrackingStepRemote.UrlIcon.DOWNLOAD_FISCAL_NOTE, null))
        // The fiscal note icon becomes DOWNLOAD and the PDF type carries over, with the URL
        // unchanged.
        assertEquals(
            OrderTrackingLink("u", OrderTrackingLink.LinkIcon.DOWNLOAD, OrderTrackingLink.LinkType.PDF),
            mapper.toStepLink("u", OrderTrackingStepRemote.UrlIcon.DOWNLOAD_FISCAL_NOTE, OrderTrackingStepRemote.UrlType.PDF)
        )
        // With no icon the link still exists and falls back to LOCATION.
        assertEquals(OrderTrackingLink.LinkIcon.LOCATION, mapper.toStepLink("u", null, null)?.icon)
    }

    @Test
    fun `warehouse and requested products steps both become processed`() {
        // The warehouse and requested-products steps both collapse to PROCESSED, while RECEIVED
        // becomes CONFIRMED.
        assertEquals(OrderTracking.OrderTrackingStep.PROCESSED, mapper.mapStepState(OrderTrackingStepRemote.Step.ORDER_IN_WAREHOUSE))
        assertEquals(OrderTracking.OrderTrackingStep.PROCESSED, mapper.mapStepState(OrderTrackingStepRemote.Step.REQUESTED_PRODUCTS))
        assertEquals(OrderTracking.OrderTrackingStep.CONFIRMED, mapper.mapStepState(OrderTrackingStepRemote.Step.RECEIVED))
    }

    @Test
    fun `a step sent without title status or icon keeps its defaults`() {
        // Only the id and date are sent, so the title, status and icon are absent from the JSON.
        val history = Gson().fromJson(
            """{"status_tracking": [{"id": 7, "date": "03/04/2024"}]}""",
            OrderTrackingHistoryRemote::class.java
        )

        val step = mapper.mapHistory(history).single()

        // The missing title comes out empty, the status as IN_PROGRESS and the step as ERROR.
        assertEquals("", step.title)
        assertEquals(OrderTracking.OrderTrackingStatus.IN_PROGRESS, step.status)
        assertEquals(OrderTracking.OrderTrackingStep.ERROR, step.step)
    }
}
