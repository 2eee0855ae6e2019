/*
 * Holds a loading flag, an optional expired message and an image URL as a UI event.
 */
package campaign.expired

import events.BaseUiEvent

data class UIExpiredCampaignState(
    override val isLoading: Boolean = false,
    val data: ExpiredMessage? = null,
    val imageUrl: String? = null
) : BaseUiEvent()
