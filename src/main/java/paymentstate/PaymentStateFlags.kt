package paymentstate

/**
 * Whether any of the checkout's payment methods is busy (CheckoutPaymentPresenter.combinedFlow).
 */
data class PaymentStateFlags(
    val hasError: Boolean = false,
    val isLoading: Boolean = false,
)
