package com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates

import app.checkout.pix2.UIPixPaymentState
import app.solneno.UISolnenoPaymentState
import events.BaseUiEvent
import ui.payment.CardPaymentState

/**
 * The checkout's payment section (app.checkout.payment2.CheckoutPaymentPresenter): the Pix, Solneno
 * and card payments' states side by side.
 */
data class PaymentUiState(
    val pixState: UIPixPaymentState = UIPixPaymentState(),
    val checkoutState: UISolnenoPaymentState = UISolnenoPaymentState(),
    val cardState: CardPaymentState = CardPaymentState(),
) : BaseUiEvent()
