package com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates

import com.norsania.norsania.ui.checkout.delegates.card.uistates.CardAction as CardPaymentAction
import payment.PaymentMethodBase
import pixui.PixUiEvent
import tz.CheckoutAction

/**
 * What the checkout's payment section (app.checkout.payment2.CheckoutPaymentPresenter
 * .onPaymentMethodAction) is told: pick a method, pay with the picked one, or an action of the
 * card, Solneno or Pix payment.
 */
sealed interface UIPaymentMethodAction {
    data class SelectPaymentMethod(val paymentMethod: PaymentMethodBase) : UIPaymentMethodAction
    data object Submit : UIPaymentMethodAction
    data class CardAction(val action: CardPaymentAction) : UIPaymentMethodAction
    data class AgreementAction(val action: CheckoutAction) : UIPaymentMethodAction
    data class PixAction(val action: PixUiEvent) : UIPaymentMethodAction
}
