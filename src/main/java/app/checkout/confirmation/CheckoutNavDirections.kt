/*
 * Builds the navigation directions for the checkout confirmation screen: the companion factory
 * returns action-only directions for plain destinations, and a private data class that carries a
 * reward amount and a godfather name for the invite popup.
 */
package app.checkout.confirmation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsania.br.R

abstract class CheckoutNavDirections {
    private data class ToInvitePopup(
        private val keyReward: Int,
        private val keyGodfather: String
    ) : NavDirections {

        override val actionId: Int = R.id.to_invitePopup

        /**
         * A new Bundle is built on each read, so the destination must read the values under
         * exactly these two keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("key_reward", keyReward)
                result.putString("key_godfather", keyGodfather)
                return result
            }
    }


    companion object Factory {
        fun toOrderList(): NavDirections = ActionOnlyNavDirections(R.id.to_orderList)
        fun toPremium(): NavDirections = ActionOnlyNavDirections(R.id.to_premium)
        fun toMgmActivity(): NavDirections = ActionOnlyNavDirections(R.id.to_MGMActivity)
        fun toInvitePopup(keyReward: Int, keyGodfather: String): NavDirections =
            ToInvitePopup(keyReward, keyGodfather)
    }
}
