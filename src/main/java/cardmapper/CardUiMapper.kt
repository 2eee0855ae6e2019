package cardmapper

import payment.agreement.UIAgreementListState
import payment2.NewCardPaymentMethod
import ui.payment.CardPaymentState

/**
 * Joins the saved-card (agreement) list state and the new-card form state into the checkout's
 * card payment state (app.checkout.viewmodel.CheckoutViewModel), keeping the rest of the current
 * state.
 */
class CardUiMapper {

    fun map(
        currentState: CardPaymentState,
        agreementState: UIAgreementListState,
        newCardState: NewCardPaymentMethod,
    ): CardPaymentState = currentState.copy(
        agreements = agreementState,
        newCard = newCardState,
    )
}
