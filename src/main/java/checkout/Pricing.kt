package checkout

/**
 * The formatted amounts the View-based checkout total (payment.customviews.CheckoutTotalView)
 * shows; an empty value hides its row (fees and insurance: null hides the row).
 */
data class Pricing(
    val total: String,
    val subtotal: String,
    val shipping: String,
    val fees: String?,
    val tax: String,
    val discount: String,
    val service: String,
    val delivery: String,
    val insurance: String?,
    val footnote: String
)
