package checkout.agreement.model

import payment.agreement.UIAgreementPaymentMethod

/**
 * What the saved-card (agreement) selection reports: the CVV typed or cleared, the new-card link
 * tapped, or a saved card's delete button.
 */
sealed interface AgreementAction {
    data class CvvEntered(val cvv: String) : AgreementAction
    data object CvvCleared : AgreementAction
    data object NewCardClicked : AgreementAction
    data class Delete(val agreement: UIAgreementPaymentMethod) : AgreementAction
}
