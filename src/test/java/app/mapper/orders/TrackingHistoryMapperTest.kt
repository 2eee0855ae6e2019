package app.mapper.orders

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
        assertNull(mapper.toStepLink("", OrderTrackingStepRemote.UrlIcon.DOWNLOAD_FISCAL_NOTE, null))
        assertEquals(
            OrderTrackingLink("u", OrderTrackingLink.LinkIcon.DOWNLOAD, OrderTrackingLink.LinkType.PDF),
            mapper.toStepLink("u", OrderTrackingStepRemote.UrlIcon.DOWNLOAD_FISCAL_NOTE, OrderTrackingStepRemote.UrlType.PDF)
        )
        assertEquals(OrderTrackingLink.LinkIcon.LOCATION, mapper.toStepLink("u", null, null)?.icon)
    }

    @Test
    fun `warehouse and requested products steps both become processed`() {
        assertEquals(OrderTracking.OrderTrackingStep.PROCESSED, mapper.mapStepState(OrderTrackingStepRemote.Step.ORDER_IN_WAREHOUSE))
        assertEquals(OrderTracking.OrderTrackingStep.PROCESSED, mapper.mapStepState(OrderTrackingStepRemote.Step.REQUESTED_PRODUCTS))
        assertEquals(OrderTracking.OrderTrackingStep.CONFIRMED, mapper.mapStepState(OrderTrackingStepRemote.Step.RECEIVED))
    }
}
