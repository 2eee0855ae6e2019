/*
 * Sends two kinds of analytics events through the given Analytics: a default screen event, and a
 * premium screen view tagged with the flash sales business type.
 */
package app.tracking2

import analytics.tracking.Analytics
import app.analytics2.ScreenEventType
import app.analytics2.ScreenViewPremium
import com.norsania.core.model.enums.BusinessType

class TrackingReporter(private val tracking: Analytics) {

    fun trackScreen() {
        tracking.track(ScreenEventType.DEFAULT)
    }

    fun trackSeltaRia() {
        val screenEvent: ScreenViewPremium = ScreenViewPremium(BusinessType.FLASH_SALES)
        tracking.trackScreenView(screenEvent)
    }
}
