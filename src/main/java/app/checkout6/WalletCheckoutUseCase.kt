package app.checkout6

import api.OrderApi
import api.ReviewApi
import app.model.enums.PrivacyPolicyStatus
import app.rules.CheckoutData
import app.errors.ApiError
import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.raise.either
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class WalletCheckoutUseCase(
    private val checkoutRepository: OrderApi,
    private val walletRepository: ReviewApi
) {
    // Runs checkout and wallet reads in parallel and combines their result.
    // A failed checkout read falls back to UNCHECKED; a failed wallet read yields null.
    suspend fun checkoutWithWallet(): Either<ApiError, CheckoutData> = coroutineScope {
        // Neither read raises inside this block, so the result is always Right; failures are
        // absorbed by the fallbacks below.
        either {
            // Both reads start before either is awaited, so total latency is the slower of the
            // two.
            val checkout = async {
                checkoutRepository.getOrderHistory().getOrElse { PrivacyPolicyStatus.UNCHECKED }
            }
            // A missing wallet result is represented as null, and checkout still succeeds.
            val walletCheckout = async {
                walletRepository.getWalletCheckout().getOrNull()
            }
            CheckoutData(
                privacyPolicyStatus = checkout.await(),
                wallet = walletCheckout.await()
            )
        }
    }
}
