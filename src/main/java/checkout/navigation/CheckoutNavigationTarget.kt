/*
 * Lists the checkout's navigation destinations as a closed set, each object holding the
 * NavigationCommand that StateBuilder builds for it and printing its own name.
 */
package checkout.navigation

import navigation.NavigationCommand
import app.memberaddress.form.StateBuilder

sealed class CheckoutNavigationTarget(
    val data: NavigationCommand
) {
    data object GoToCheckoutPayment : CheckoutNavigationTarget(StateBuilder.ProgressBuilder.build(isClickable = true)) {
        override fun toString(): String {
            return "GoToCheckoutPayment"
        }
    }

    data object GoToSeldeZa : CheckoutNavigationTarget(StateBuilder.defaultCommand()) {
        override fun toString(): String {
            return "GoToSeldeZa"
        }
    }
}
