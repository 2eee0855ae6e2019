/*
 * Wraps the payment method, status and id read from a payment-result link.
 */
package app.deeplink2

import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams

data class CheckoutResultApplink(
    val params: CheckoutDeeplinkParams?,
) : Applink
