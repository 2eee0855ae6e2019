/*
 * Carries an optional payment method, null by default, and a wallet-checked flag.
 */
package app.rules

data class CheckoutRequest(
    val paymentMethod: PaymentMethod? = null,
    val hasCheckedWallet: Boolean = false,
)
