package ui.payment

import app.rules.CheckoutRequest

/**
 * One-shot events of the checkout's card payment delegates (new card and saved agreement), as
 * CardPaymentViewModel and PaymentAgreementPresenter send them.
 */
sealed interface PaymentEvent {
    data object OpenInstallments : PaymentEvent

    data class Submit(val request: CheckoutRequest) : PaymentEvent

    data object Start : PaymentEvent

    data object Close : PaymentEvent

    data class ConfirmAgreement(val request: CheckoutRequest) : PaymentEvent
}
