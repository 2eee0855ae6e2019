package app.resources3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsania.br.R

abstract class NavigationActions {
    companion object {
        /**
         * Navigates by action id alone, carrying no arguments.
         */
        fun toBasketAction(): NavDirections = ActionOnlyNavDirections(R.id.to_basket)

        /** Back to the home screen (the showcase, the main graph's start). */
        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.showcaseHomeFragment)
    }
}
