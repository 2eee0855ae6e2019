package app.checkout.state

import android.net.Uri
import events.UiEvent

/**
 * What the checkout's delegates ask the screen (CheckoutFragment.handleEvent) to do: go to a
 * checkout destination, open a document or a payment link, leave, or finish the pending step.
 */
sealed class PaymentRequest : UiEvent {
    data class Navigate(val destination: CheckoutNavigation) : PaymentRequest()
    data class OpenPdf(val uri: Uri) : PaymentRequest()
    data class OpenLink(val uri: Uri) : PaymentRequest()
    data object Back : PaymentRequest()
    data object OpenMain : PaymentRequest()
    data object Dismiss : PaymentRequest()
}
