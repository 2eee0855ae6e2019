package tz

/**
 * What the checkout's Solneno payment (app.checkout2.CheckoutPresenter.setListener) is told to do:
 * the member came back from the payment link, typed the CPF, or goes on to pay.
 */
sealed class CheckoutAction {
    data object Back : CheckoutAction()
    data class Message(val message: String) : CheckoutAction()
    data object Submit : CheckoutAction()
}
