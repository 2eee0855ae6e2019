/*
 * Holds one immutable snapshot of what the campaign home screen shows, and every field has a
 * default, so an empty, non-loading state can be built with no arguments.
 */
package app.campaign2

import campaign.CampaignHome
import dialog.CampaignHomeDialog
import ui.graphics.Icon
import ui.graphics.UiText
import events.BaseUiEvent

data class UICampaignHomeState(
    override val isLoading: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val deliveryDates: UiText? = null,
    val deliveredBy: UiText? = null,
    val image: String = "",
    val favoriteIcon: Icon? = null,
    val topItems: List<Any> = emptyList(),
    val items: List<Any> = emptyList(),
    val campaign: CampaignHome? = null,
    val activeDialog: CampaignHomeDialog? = null
): BaseUiEvent()
