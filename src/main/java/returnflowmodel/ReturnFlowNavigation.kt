package returnflowmodel

import androidx.navigation.NavDirections
import events.UiEvent

/** A move of the refund flow to another destination, chosen by a step's view model. */
class ReturnFlowNavigation(private val destination: NavDirections) : UiEvent {
    fun destination(): NavDirections = destination
}
