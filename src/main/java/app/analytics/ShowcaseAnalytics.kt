/*
 * Translates showcase interactions into calls on the injected Analytics tracker: screen views go
 * through trackScreenView and every other action goes through trackEvent. The class holds no
 * state, so its methods can be called in any order. For a view, the caller chooses home or
 * vertical by calling the matching view method, while the banner and campaign tap events derive
 * their screen name from the showcase id. Views and favourite-brand events are always reported
 * under BusinessType.FLASH_SALES.
 */
package app.analytics

import analytics.tracking.Analytics
import app.analytics2.AddFavoriteBrandEvent
import app.analytics2.CustomMosaicEvent
import app.analytics2.MediaAdsEvent
import app.analytics2.MosaicRefreshEvent
import app.analytics2.RemoveFavoriteBrandEvent
import app.analytics2.ScreenViewHome
import app.analytics2.ScreenViewVertical
import app.analytics2.ShowcaseScrollDown
import app.analytics2.ShowcaseScrollSection
import app.analytics2.ShowcaseScrollUp
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementCampaignRemote

/**
 * Analytics of a showcase (the home mosaic or a vertical's): its view with the mosaic
 * personalization mode, the mosaic's window template, taps on banners and campaigns, scrolling,
 * headers coming into view, refreshes and favourite brands added or removed. The special showcase
 * (the home one) is viewed as the home screen, every other showcase as a vertical.
 */
class ShowcaseAnalytics(
    private val tracking: Analytics
) {

    /**
     * Only an id equal to HOME_SHOWCASE gets "ViewHome"; any other id, such as 12, gives
     * "ViewVertical".
     */
    private fun screenName(showcaseId: Long) = if (showcaseId == HOME_SHOWCASE) "ViewHome" else "ViewVertical"

    /**
     * The showcase id is reported as text, alongside the personalization mode.
     */
    fun trackShowcaseView(showcaseId: Long, mode: String) {
        tracking.trackScreenView(ScreenViewVertical(BusinessType.FLASH_SALES, showcaseId.toString(), mode))
    }

    /**
     * This method does not check the id; the caller decides which of the two view methods applies.
     */
    fun trackSpecialShowcaseView(showcaseId: Long, mode: String) {
        tracking.trackScreenView(ScreenViewHome(BusinessType.FLASH_SALES, showcaseId.toString(), mode))
    }

    fun trackWindowTemplate(windows: String) {
        tracking.trackEvent(CustomMosaicEvent(windows))
    }

    /**
     * For a banner at position 3 of showcase 7, the event carries screen "ViewHome" and vertical
     * "7". A missing banner id or name is sent as an empty string.
     */
    fun trackBannerClick(banner: ShowcaseSectionElementBannerRemote, relativePosition: Int, showcaseId: Int) {
        tracking.trackEvent(
            MediaAdsEvent(
                bannerId = banner.id.orEmpty(),
                bannerType = banner.subtype,
                name = banner.name.orEmpty(),
                isFixedRecommendation = banner.isFixedRecommendation(),
                position = relativePosition,
                screenName = screenName(showcaseId.toLong()),
                vertical = showcaseId.toString(),
                section = "banner"
            )
        )
    }

    /**
     * Campaigns reuse the media-ads event with the fixed type "campaign", and the campaign's pk
     * serves as the banner id.
     */
    fun trackCampaignClick(campaign: ShowcaseSectionElementCampaignRemote, relativePosition: Int, showcaseId: Int) {
        tracking.trackEvent(
            MediaAdsEvent(
                bannerId = campaign.pk.toString(),
                bannerType = "campaign",
                name = campaign.name,
                isFixedRecommendation = campaign.isFixedRecommendation(),
                position = relativePosition,
                screenName = screenName(showcaseId.toLong()),
                vertical = showcaseId.toString(),
                section = "campaign"
            )
        )
    }

    fun trackScrollUp() {
        tracking.trackEvent(ShowcaseScrollUp)
    }

    fun trackScrollDown() {
        tracking.trackEvent(ShowcaseScrollDown)
    }

    /**
     * The event takes the showcase id as an Int, so the Long is converted here.
     */
    fun trackHeaderView(headerName: String, showcaseId: Long) {
        tracking.trackEvent(ShowcaseScrollSection(headerName, showcaseId.toInt()))
    }

    fun trackRefresh(showcaseId: String) {
        tracking.trackEvent(MosaicRefreshEvent(showcaseId))
    }

    fun trackFavoriteBrandAdded(brandId: String) {
        tracking.trackEvent(AddFavoriteBrandEvent(brandId, BusinessType.FLASH_SALES))
    }

    fun trackFavoriteBrandRemoved(brandId: String) {
        tracking.trackEvent(RemoveFavoriteBrandEvent(brandId, BusinessType.FLASH_SALES))
    }

    private companion object {
        const val HOME_SHOWCASE = 7L
    }
}
