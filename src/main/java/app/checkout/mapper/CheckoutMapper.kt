package app.checkout.mapper

import android.net.Uri
import app.checkout.state.UICheckoutPaymentState
import app.checkout.state.UIPrivacyPolicyState
import app.model.enums.PrivacyPolicyStatus
import stepperdefaults.defaultStepperState

/**
 * Builds the checkout screen's own state (app.checkout.CheckoutViewModel): the first state, the
 * privacy policy box from the member's policy status, and the links it opens.
 */
class CheckoutMapper {

    /** A first-time buyer sees the steps with payment, the last one, selected. */
    fun initialState(isFtb: Boolean): UICheckoutPaymentState = UICheckoutPaymentState(
        stepper = if (isFtb) defaultStepperState().let { it.copy(selectedIndex = it.items.lastIndex) } else null,
    )

    /** The policy box shows, unchecked, only while the member has not accepted the policy. */
    fun mapPrivacyPolicy(status: PrivacyPolicyStatus): UIPrivacyPolicyState =
        UIPrivacyPolicyState(visible = status == PrivacyPolicyStatus.UNCHECKED, checked = false)

    fun toUri(url: String): Uri = Uri.parse(url)
}
