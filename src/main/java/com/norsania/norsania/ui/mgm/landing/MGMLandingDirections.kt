/*
 * Supplies the navigation command that moves from the MGM landing screen to the conditions screen.
 */
package com.norsania.norsania.ui.mgm.landing

import com.norsania.br.R
import navigation.NavAction
import navigation.NavigationCommand

sealed class MGMLandingDirections {
    companion object {
        fun conditionsAction(): NavigationCommand = NavAction(
            actionId = R.id.action_MGMLandingFragment_to_MGMConditionsFragment
        )
    }
}
