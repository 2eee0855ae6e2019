/*
 * Sends a registration event, a sign-up exception and two flash-sale screen views through
 * Analytics, keeping no state between calls.
 */
package app.tracking.events2

import analytics.tracking.Analytics
import app.analytics2.EmailRegistration
import app.analytics2.EmailSignUpException
import app.analytics2.ScreenViewSignUp
import app.analytics2.ScreenViewStartSignUp
import parsing.toLongOrDefault
import com.norsania.core.model.enums.BusinessType

class TrackingEvents(
    private val tracking: Analytics
) {

    fun trackItemSelected(eventId: String?) {
        // A null eventId becomes an empty string before conversion, with -1L passed as the
        // fallback.
        tracking.trackEvent(EmailRegistration(eventId.orEmpty().toLongOrDefault(-1L)))
    }

    fun trackHomeOpened() {
        tracking.trackException(EmailSignUpException())
    }

    fun trackFlashSaleOpened() {
        tracking.trackScreenView(ScreenViewSignUp(BusinessType.FLASH_SALES))
    }

    fun trackFlashSaleClosed() {
        tracking.trackScreenView(ScreenViewStartSignUp(BusinessType.FLASH_SALES))
    }
}
