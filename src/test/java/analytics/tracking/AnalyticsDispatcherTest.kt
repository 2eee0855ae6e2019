/*
 * Checks, by reading the Marketing Cloud SDK's profile id, that AnalyticsDispatcher sends events
 * only to trackers that handle their kind. It also checks that they reach only the set most
 * recently passed to setTrackers.
 */
package analytics.tracking

import app.analytics2.EmailRegistration
import app.analytics2.ScreenViewLogin
import app.cardform.FieldState
import app.solbelix.SalesforceIdentitySync
import com.norsania.core.model.enums.BusinessType
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsDispatcherTest {

    private fun sdk(): SFMCSdk {
        // The lateinit works only if requestSdk calls back before returning; otherwise reading sdk
        // throws UninitializedPropertyAccessException.
        lateinit var sdk: SFMCSdk
        SFMCSdk.requestSdk { sdk = it }
        return sdk
    }

    @Test
    fun eventsGoOnlyToTrackersOfTheirKindAndOnlyToTheCurrentSet() {
        AnalyticsDispatcher.setTrackers(SalesforceIdentitySync(FieldState()))
        AnalyticsDispatcher.trackEvent(EmailRegistration(7L))
        // A screen view is not an item event: the identity tracker does not see it.
        AnalyticsDispatcher.trackScreenView(ScreenViewLogin(BusinessType.FLASH_SALES))
        assertEquals("7", sdk().identity.profileId)

        // An empty setTrackers replaces the previous set, so the id stays "7" after the event with
        // 8.
        AnalyticsDispatcher.setTrackers()
        AnalyticsDispatcher.trackEvent(EmailRegistration(8L))
        assertEquals("7", sdk().identity.profileId)
    }
}
