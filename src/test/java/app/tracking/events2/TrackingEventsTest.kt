package app.tracking.events2

import analytics.tracking.AnalyticsDispatcher
import app.cardform.FieldState
import app.solbelix.SalesforceIdentitySync
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingEventsTest {

    private fun profileId(): String? {
        var id: String? = null
        SFMCSdk.requestSdk { id = it.identity.profileId }
        return id
    }

    @Test
    fun signUpFromTheScreenReachesMarketingCloudWithMemberIdOrMinusOne() {
        AnalyticsDispatcher.setTrackers(SalesforceIdentitySync(FieldState().apply { label = "push-token-1" }))
        val events = TrackingEvents(AnalyticsDispatcher)

        events.trackItemSelected("31337")
        assertEquals("31337", profileId())

        events.trackItemSelected(null)
        assertEquals("-1", profileId())
    }
}
