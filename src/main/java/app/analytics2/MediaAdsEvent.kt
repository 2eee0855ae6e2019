package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * A null banner type gives the action "BannerHome"; "top" gives "Banner_top". Position, screen,
 * vertical and section are not passed to the base.
 */
data class MediaAdsEvent(
    val id: String,
    val bannerType: String?,
    val name: String,
    val isFixedRecommendation: Boolean,
    val position: Int,
    val screenName: String,
    val vertical: String,
    val section: String
) : AnalyticsEvent(
    category = "banner_click",
    action = if (bannerType != null) "Banner_$bannerType" else "BannerHome",
    label = name,
    event = id,
    type = BusinessType.FLASH_SALES
)
