package analytics

import analytics.tracking.Analytics
import app.analytics2.AddFavoriteBrandEvent
import app.analytics2.RemoveFavoriteBrandEvent
import com.norsania.core.model.enums.BusinessType

/**
 * Analytics of the favourite brands: a brand added to or removed from the member's favourites,
 * reported once the server has accepted the change.
 */
class AnalyticsTracker(
    private val tracking: Analytics
) {

    fun trackAddFavoriteBrand(brandId: String) {
        tracking.trackEvent(AddFavoriteBrandEvent(brandId, BusinessType.FLASH_SALES))
    }

    fun trackRemoveFavoriteBrand(brandId: String) {
        tracking.trackEvent(RemoveFavoriteBrandEvent(brandId, BusinessType.FLASH_SALES))
    }
}
