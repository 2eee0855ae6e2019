/*
 * Sends the fixed PREVIEW_CAMPAIGN_BENEFITS analytics event through the injected Analytics tracker
 * each time trackEvent is called.
 */
package ui.preview

import analytics.tracking.Analytics
import app.analytics2.AnalyticsEvent

class BenefitsTracker(
    private val tracking: Analytics
) {
    fun trackEvent() {
        tracking.trackEvent(AnalyticsEvent.PREVIEW_CAMPAIGN_BENEFITS)
    }
}
