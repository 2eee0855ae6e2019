/*
 * Defines the closed set of one-shot events a showcase screen emits: dialogs, an adapter refresh
 * and navigation requests; because the interface is sealed, a when over ShowcaseEvent must handle
 * every case listed here.
 */
package app.showcase

import app.destination.NavigationTarget

import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementCampaignRemote

import events.UiEvent

sealed interface ShowcaseEvent : UiEvent {

    data object ShowSuccessDialog : ShowcaseEvent {
        /**
         * Returns the same text a data object prints by default, its bare name.
         */
        override fun toString(): String {
            return "ShowSuccessDialog"
        }
    }

    data class ShowDeleteDialog(
        val brandId: String,
    ) : ShowcaseEvent

    data object RefreshAdapter : ShowcaseEvent {
        override fun toString(): String {
            return "RefreshAdapter"
        }
    }

    data class ShowAdultDisclaimer(
        val campaign: ShowcaseSectionElementCampaignRemote,
        val relativePosition: Int
    ) : ShowcaseEvent

    data class NavigateToPreviewCampaign(
        val campaignId: Long,
        val campaignName: String,
    ) : ShowcaseEvent

    /**
     * Unlike NavigateToPreviewCampaign, it also carries the showcaseId and businessType.
     */
    data class NavigateToCampaign(
        val showcaseId: Long,
        val campaignId: Long,
        val campaignName: String,
        val businessType: BusinessType
    ) : ShowcaseEvent

    data class NavigateToDeeplink(
        val deeplink: NavigationTarget
    ) : ShowcaseEvent

}
