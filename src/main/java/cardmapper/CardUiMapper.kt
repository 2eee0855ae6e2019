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
    ): CardPaymentState {
        // The card section is chosen when the new card or a saved one is; its installment lines are the chosen one's
        val agreement = agreementState.list.firstOrNull { it.isSelected }
        return currentState.copy(
            isSelected = newCardState.isSelected || agreement != null,
            agreements = agreementState,
            newCard = newCardState,
            installmentSelected = agreement?.installmentSelected ?: newCardState.installmentSelected,
            message = agreement?.installmentMessage ?: newCardState.installmentMessage,
        )
    }
}
