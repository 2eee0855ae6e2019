package checkout.loading

/**
 * What the checkout screen shows while it works: the full-screen loader, or the spinner on the
 * checkout button.
 */
data class CheckoutLoadingState(
    val isFullScreenLoading: Boolean = false,
    val isButtonLoading: Boolean = false,
)
