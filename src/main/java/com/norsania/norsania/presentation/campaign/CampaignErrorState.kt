/*
 * Closed set of campaign error screen states: loading, idle, premium hidden, loaded data wrapping
 * a CampaignErrorVM, or an error carrying its exception.
 */
package com.norsania.norsania.presentation.campaign

import com.norsania.norsania.ui.base.arch.State
import com.norsania.norsania.ui.campaign.CampaignErrorVM

sealed class CampaignErrorState : State() {

    object Loading : CampaignErrorState()

    object Idle : CampaignErrorState()
    object HidePremium : CampaignErrorState()

    data class Data(val data: CampaignErrorVM) : CampaignErrorState()

    data class Error(val exception: Exception) : CampaignErrorState()
}
