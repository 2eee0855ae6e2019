package checkout.card

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import payment2.CardEditorEvent
import payment2.NewCardPaymentMethod
import ui.payment.PaymentEvent

/**
 * The checkout's new-card payment form: its state, its one-shot events and its actions, as
 * CardPaymentViewModel implements it.
 */
interface NewCardPaymentDelegate {
    val state: StateFlow<NewCardPaymentMethod>
    val event: Flow<PaymentEvent>

    fun cancelJob()

    fun handleAction(action: CardEditorEvent)

    fun attachScope(coroutineScope: CoroutineScope)

    fun isFormValid(): Boolean

    suspend fun processCardPayment()
}
