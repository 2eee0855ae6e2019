/*
 * Builds the argument-free navigation action that opens the premium conditions screen, which the
 * premium fragment hands to its navigator.
 */
package com.norsania.norsania.ui.myaccount.premium

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsania.br.R

abstract class PremiumDirections {
    companion object {
        fun toPremiumConditions(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_premiumConditionsFragment)
        }
    }
}
