package campaign.expired

import events.BaseUiEvent

/**
 * Starts with loading off and no data or image until the screen fills them.
 */
data class UIExpiredCampaignState(
    val isLoading: Boolean = false,
    val data: AppComponent? = null,
    val imageUrl: String? = null
) : BaseUiEvent()
