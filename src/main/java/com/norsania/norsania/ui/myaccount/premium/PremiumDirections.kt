package com.norsania.norsania.ui.myaccount.premium

import com.norsania.br.R

abstract class PremiumDirections {
    companion object {
        /**
         * Navigates along the to_premiumConditionsFragment action for
         * PremiumUiEvent.PremiumConditions.
         */
        fun toPremiumConditions(): a9.k1_2 {
            return a9.a_2(R.id.to_premiumConditionsFragment)
        }
    }
}
