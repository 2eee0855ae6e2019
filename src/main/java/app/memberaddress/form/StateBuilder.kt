package app.memberaddress.form

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import com.norsania.br.R
import navigation.NavigationCommand

/**
 * The first-time buyer's address step's way on (checkout.navigation.CheckoutNavigationTarget): to
 * the checkout's payment step, or to the CEP search.
 */
object StateBuilder {

    object ProgressBuilder {
        /** The checkout reads the flag under "is_ftb_param" (CheckoutDelegateFactory.isFtbParam). */
        fun build(isClickable: Boolean): NavigationCommand = ToCheckoutPayment(isClickable)
    }

    fun defaultCommand(): NavigationCommand = ActionOnlyNavDirections(R.id.to_cep_search)

    private data class ToCheckoutPayment(private val isFtb: Boolean) : NavigationCommand {
        override val actionId: Int get() = R.id.to_checkoutPaymentFragment

        override val arguments: Bundle get() = Bundle().apply { putBoolean("is_ftb_param", isFtb) }
    }
}
