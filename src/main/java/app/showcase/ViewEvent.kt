package app.showcase

import app.destination.NavigationTarget
import com.norsania.core.model.enums.BusinessType

/** What a showcase page asks its host (the home screen) to open. */
sealed interface ViewEvent {
    data class NavigateToCampaign(
        val campaignId: Long,
        val campaignName: String,
        val businessType: BusinessType,
    ) : ViewEvent

    data class NavigateToDeeplink(
        val deeplink: NavigationTarget,
    ) : ViewEvent

    data class NavigateToPreviewCampaign(
        val campaignId: Long,
        val campaignName: String,
    ) : ViewEvent
}
