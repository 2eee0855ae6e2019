/*
 * Supplies the premium destination as a nav action, used by the fragment's GoToPremium branch.
 */
package com.norsania.norsania.ui.campaign.expired

import com.norsania.br.R
import navigation.NavAction
import navigation.NavigationCommand

abstract class ExpiredCampaignNavigation {
    companion object {
        fun toPremiumDestination(): NavigationCommand {
            return NavAction(R.id.to_premiumFragment)
        }
    }
}
