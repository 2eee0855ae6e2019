/*
 * Reports campaign screen views and share-origin events to an Analytics instance. Screen views
 * carry a path chosen from the business type.
 */
package app.tracking6

import analytics.tracking.Analytics
import app.analytics2.CampaignShareOriginEvent
import app.analytics2.ScreenViewCampaignHome
import logging.Logger2
import com.norsania.core.model.enums.BusinessType

class CampaignTracker(private val tracking: Analytics) {

    /**
     * Every marketplace campaign shares one store-home path. Other types get a per-campaign path;
     * for example, campaignId 42 gives /campaign/42.
     */
    private fun routeFor(type: BusinessType, campaignId: Long): String {

        return when (type) {
            BusinessType.MARKETPLACE -> "/lojas/home"
            else -> "/campaign/$campaignId"
        }

    }

    fun trackSelection(favorite: Boolean, campaignId: Long, businessType: BusinessType) {
        val route = routeFor(businessType, campaignId)
        val event = ScreenViewCampaignHome(
            type = businessType,
            campaignId = campaignId,
            favorite = favorite,
            path = route,
        )

        tracking.trackScreenView(event)
    }

    /**
     * Logs the share origin, then sends it as a plain event rather than as a screen view.
     */
    fun trackShare(campaignId: Long, businessType: BusinessType) {
        Logger2.info("Tracking comes from share event for campaignId: $campaignId")

        val event = CampaignShareOriginEvent(
            campaignId = campaignId,
            type = businessType
        )

        tracking.trackEvent(event)
    }
}
