/*
 * Pairs a privacy-policy status with an optional, nullable wallet checkout.
 */
package app.rules

import app.model.enums.PrivacyPolicyStatus
import wallet.WalletCheckout

data class CheckoutData(
    val privacyPolicyStatus: PrivacyPolicyStatus,
    val wallet: WalletCheckout?,
)
