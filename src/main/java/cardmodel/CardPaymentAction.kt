package cardmodel

import checkout.agreement.model.AgreementAction
import payment2.CardEditorEvent

/**
 * What the card payment section (checkout.cardpayment.CardPaymentSelection) reports: an action of
 * the saved cards, an event of the new card form, or its add-card request.
 */
sealed interface CardPaymentAction {
    data class OnAgreementAction(val action: AgreementAction) : CardPaymentAction
    data class OnNewCardMethodSelected(val event: CardEditorEvent) : CardPaymentAction
    data object OnAddCard : CardPaymentAction
}
