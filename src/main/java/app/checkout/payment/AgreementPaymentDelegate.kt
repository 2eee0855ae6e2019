package app.checkout.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import payment.agreement.AddressChange
import payment.agreement.UIAgreementListState
import payment.agreement.UIAgreementPaymentMethod
import ui.payment.PaymentEvent

/**
 * The checkout's saved-card (agreement) payment: the list state, its one-shot events and its
 * actions, as PaymentAgreementPresenter implements it.
 */
interface AgreementPaymentDelegate {
    val uiStateFlow: StateFlow<UIAgreementListState>

    fun getPaymentMethodsFlow(): Flow<PaymentEvent>

    fun dispatch(action: AddressChange)

    fun attach(coroutineScope: CoroutineScope)

    suspend fun applyPaymentMethod(agreement: UIAgreementPaymentMethod)

    fun canProceed(agreement: UIAgreementPaymentMethod): Boolean
}
