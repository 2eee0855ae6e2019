/*
 * Banner click event; subcategory comes from bannerType, so "promo" gives "Banner_promo" and null
 * gives "BannerHome", with the banner name as label and bannerId as action.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Position, section, vertical, screenName and isFixedRecommendation are only stored here.
 */
data class MediaAdsEvent(
    val bannerId: String,
    val bannerType: String?,
    val name: String,
    val isFixedRecommendation: Boolean,
    val position: Int,
    val screenName: String,
    val vertical: String,
    val section: String
) : AnalyticsEvent(
    category = "banner_click",
    subcategory = if (bannerType != null) "Banner_$bannerType" else "BannerHome",
    label = name,
    action = bannerId,
    businessType = BusinessType.FLASH_SALES
)
