package payment.agreement

/**
 * Actions of the checkout's saved-card (agreement) list, as
 * app.checkout.payment.PaymentAgreementPresenter.dispatch handles them.
 */
sealed interface AddressChange {
    data class SelectPaymentMethod(val key: String) : AddressChange

    data object Start : AddressChange

    data class SelectAgreement(val agreement: UIAgreementPaymentMethod) : AddressChange

    data object Submit : AddressChange

    data object Close : AddressChange

    data object Reset : AddressChange

    data class ConfirmAgreement(val agreement: UIAgreementPaymentMethod) : AddressChange
}
