package app.checkout.payment2

import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.PaymentUiState
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import payment.PaymentMethodBase
import paymentstate.PaymentStateFlags

/**
 * The checkout's payment section as the checkout view model uses it (impl CheckoutPaymentPresenter,
 * over the card, Solneno and Pix payments): its events, state and selected method, and its actions.
 */
interface PaymentMethodDelegate {
    val errorEvents: Flow<UiEvent>
    val currentPaymentState: PaymentMethodBase?
    val uiState: StateFlow<PaymentUiState>
    val combinedFlow: Flow<PaymentStateFlags>

    fun validatePaymentMethod(): Boolean

    suspend fun awaitCardPayment()

    fun onPaymentMethodAction(action: UIPaymentMethodAction)

    fun onCleared()

    fun startAllCollections(coroutineScope: CoroutineScope, withSnapshot: Boolean, params: CheckoutDeeplinkParams?)

    fun resetPaymentState()
}
