package com.norsania.norsania.ui.checkout.delegates.card.uistates

import payment.agreement.AddressChange
import payment2.CardEditorEvent

/**
 * What the checkout's card payment (app.checkout.viewmodel.CheckoutViewModel.handleAction) is told:
 * an action on the saved cards (agreements), confirm the chosen saved card, or an edit of the
 * new card form.
 */
sealed interface CardAction {
    data class AgreementSelected(val action: AddressChange) : CardAction
    data object ConfirmAgreement : CardAction
    data class Editor(val event: CardEditorEvent) : CardAction
}
