/*
 * Immutable UI state for the new-card payment option, sent as a UI event; by default it is
 * unselected, with no installment choice or message.
 */
package ui.payment

import payment.agreement.UIAgreementListState as AgreementListState
import payment2.NewCardPaymentMethod
import events.BaseUiEvent
import ui.graphics.UiText

data class CardPaymentState(
    val isSelected: Boolean = false,
    val newCard: NewCardPaymentMethod = NewCardPaymentMethod(),
    val agreements: AgreementListState = AgreementListState(),
    val installmentSelected: UiText? = null,
    val message: UiText? = null,
    ) : BaseUiEvent()
