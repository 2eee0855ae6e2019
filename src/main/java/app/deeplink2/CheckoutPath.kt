/*
 * Holds the single segment marking a checkout link as a payment result.
 */
package app.deeplink2

enum class CheckoutPath(val path: String) {
    PAYMENT_RESULT(path = "payment-result");
    companion object {
        private val byValue = entries.associateBy { it.path }
    }
}
