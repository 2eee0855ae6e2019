/*
 * Defines the two one-off events the campaign home screen handles: sharing a campaign, or
 * navigating to a destination.
 */
package com.norsania.norsania.ui.campaign.home

import android.net.Uri
import events.UiEvent

sealed interface CampaignHomeEvent : UiEvent {
    data class ShareCampaign(
        val url: String,
        val campaignName: String,
        val imageUri: Uri?
    ) : CampaignHomeEvent

    data class NavigateTo(
        val navigation: CampaignHomeNavigation
    ) : CampaignHomeEvent
}
