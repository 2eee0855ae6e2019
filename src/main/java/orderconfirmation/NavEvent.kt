package orderconfirmation

import androidx.navigation.NavDirections
import app.checkout.confirmation.CheckoutNavDirections

/**
 * Where the order confirmation screen goes. [Shop] opens the home (the fragment starts it);
 * the others lead to the destination [navigationCommand] answers, none when it answers null.
 */
sealed class NavEvent {

    open fun navigationCommand(): NavDirections? = null

    data object Back : NavEvent()

    data object Shop : NavEvent()

    data object Help : NavEvent()

    data object Premium : NavEvent() {
        override fun navigationCommand(): NavDirections = CheckoutNavDirections.toPremium()
    }

    data object TrackOrder : NavEvent() {
        override fun navigationCommand(): NavDirections = CheckoutNavDirections.toOrderList()
    }

    /** The MGM voucher the godson got: the invite popup shows the godfather and the reward. */
    data class Voucher(val godFatherName: String, val godSonVoucherValue: Int) : NavEvent() {
        override fun navigationCommand(): NavDirections =
            CheckoutNavDirections.toInvitePopup(godSonVoucherValue, godFatherName)
    }
}
