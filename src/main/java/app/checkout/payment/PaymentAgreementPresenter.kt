/*
 * Drives the payment-agreement list screen: it holds the UI state in a UiStateHolder, turns
 * dispatched AddressChange actions into state changes or one-off PaymentEvents, and forwards
 * lifecycle and session calls to the injected TrackingSink. attach must come first, because it
 * stores the coroutine scope and starts feeding agreements from loadBalance into the state. Until
 * then, every method that launches work does nothing. Failed results from the sources become error
 * events on the BasketStore.
 */
package app.checkout.payment

import analytics.TrackingSink
import app.errors.ApiError
import app.form.input.TextInputState
import app.payment.PaymentBalanceSource
import app.payment.PaymentStatusSource
import app.payment.PaymentUpdateSource
import checkout.cvv.CvvInputValidator
import com.norsania.br.R
import app.ui.BasketStore
import app.ui.CheckoutActions
import app.ui.UiStateHolder
import checkout.mappers.AgreementCardMapper
import checkout.mappers.CheckoutPaymentMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import payment.agreement.AddressChange
import payment.agreement.UIAgreementListState as AgreementListState
import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod
import ui.payment.PaymentEvent
import events.UiEvent
import result.Result2

class PaymentAgreementPresenter(
    private val observeAgreementPaymentMethodsUseCase: PaymentBalanceSource,
    private val setCheckoutPaymentMethodUseCase: PaymentUpdateSource,
    private val deletePaymentAgreementUseCase: PaymentStatusSource,
    private val validator: CvvInputValidator,
    private val uiMapper: CheckoutPaymentMapper,
    private val domainMapper: AgreementCardMapper,
    private val checkoutLoadingDelegate: TrackingSink
) : AgreementPaymentDelegate,
    CheckoutActions,
    TrackingSink by checkoutLoadingDelegate {

    /**
     * Null until attach; scope?.launch skips the work before then.
     */
    private var scope: CoroutineScope? = null

    /**
     * Errors enter through setEventError and leave through its events flow, exposed as
     * paymentMethodsFlow.
     */
    private val eventChannel = BasketStore()
    private val stateHolder = UiStateHolder(AgreementListState())
    /**
     * The channel is unbuffered, so each send suspends until a collector of getPaymentMethodsFlow
     * takes the event; receiveAsFlow gives each event to only one collector.
     */
    private val events = Channel<PaymentEvent>()

    /**
     * These initializers read eventChannel, stateHolder and events, so they must stay below those
     * declarations or they would see null during construction.
     */
    private val paymentMethodsFlow = createPaymentMethodsFlow()
    private val sessionFlow = getSession()

    // The flow which has all UI State for user payment methods
    override val uiStateFlow: StateFlow<AgreementListState> = createUiStateFlow()
    private val paymentMethodsSharedFlow = events.receiveAsFlow()

    // Quick access to the current state
    val state: AgreementListState get() = uiStateFlow.value

    /**
     * Returns the deleteAgreementWarning part of the current state; setLoading toggles its
     * bottomSheetState.visible.
     */
    val paymentMethods get() = state.deleteAgreementWarning

    // Deletes the selected agreement, then clears the selection
    fun submitAgreement() {
        scope?.launch {
            // Does nothing when nothing is selected, for example after an earlier submit has
            // already cleared the selection.
            selectedAgreement?.let { agreement ->
                // Cleared before the call, so a second submit in the meantime finds no selection.
                selectedAgreement = null
                // Hides the warning sheet first; onStart and onStop bracket the request.
                setLoading(false)
                onStart()
                val result = deletePaymentAgreementUseCase.loadPayment(agreement.id)
                // The failed result is cast to Result2.Failure so its ApiError can be sent as an
                // error event, with R.string.error as the third argument.
                if (result.isFailure()) {
                    handleError((result as Result2.Failure).error, false, R.string.error)
                }
                onStop()
            }
        }
    }

    /**
     * Set by selectAgreement and consumed by submitAgreement, both inside coroutines launched in
     * scope.
     */
    var selectedAgreement: AgreementPaymentMethod? = null

    /**
     * Stores the agreement and shows the warning sheet: setLoading(true) sets
     * bottomSheetState.visible to true.
     */
    fun selectAgreement(agreement: AgreementPaymentMethod) {
        scope?.launch {
            selectedAgreement = agreement
            setLoading(true)
        }
    }

    /**
     * The flag only sets the warning sheet's visibility: true shows it and false hides it.
     */
    fun setLoading(loading: Boolean) {
        updateState { withLoading(loading, it) }
    }

    private fun withLoading(
        loading: Boolean,
        currentState: AgreementListState
    ): AgreementListState =
        currentState.copy(
            deleteAgreementWarning = paymentMethods.copy(
                bottomSheetState = paymentMethods.bottomSheetState.copy(visible = loading)
            )
        )

    /**
     * Handles SelectPaymentMethod; uiMapper.withCvv derives the new state from the current state
     * and the key.
     */
    private fun selectPaymentMethod(key: String) =
        updateState { withSelectedMethod(key, it) }

    private fun withSelectedMethod(
        key: String,
        currentState: AgreementListState
    ): AgreementListState {
        // Builds on the state passed in by updateState.
        return uiMapper.withCvv(currentState, key)
    }

    private fun withAgreementData(
        cvv: TextInputState,
        currentState: AgreementListState
    ): AgreementListState =
        currentState.copy(
            cvv = cvv
        )

    fun sendEvent(event: PaymentEvent) {
        scope?.launch {
            events.send(event)
        }
    }

    // Helper to update state
    fun updateState(transform: (AgreementListState) -> AgreementListState) {
        stateHolder.updateState(transform)
    }

    override fun onStart() {
        checkoutLoadingDelegate.onStart()
    }

    override fun onStop() {
        checkoutLoadingDelegate.onStop()
    }

    override fun getSession(): StateFlow<Boolean> {
        return checkoutLoadingDelegate.getSession()
    }

    override fun getPaymentMethodsFlow(): Flow<PaymentEvent> = paymentMethodsSharedFlow

    override fun onResume() {
        checkoutLoadingDelegate.onResume()
    }

    override fun onPause() {
        checkoutLoadingDelegate.onPause()
    }

    /**
     * Forwards to setEventError, so the error reaches the BasketStore's event flow.
     */
    suspend fun handleError(error: ApiError, isRetryCall: Boolean, retryCount: Int) =
        setEventError(error, isRetryCall, retryCount)

    override suspend fun setEventError(error: ApiError, isRetryCall: Boolean, retryCount: Int) {
        eventChannel.setEventError(error, isRetryCall, retryCount)
    }

    fun createPaymentMethodsFlow(): Flow<UiEvent> =
        eventChannel.events

    fun createUiStateFlow(): StateFlow<AgreementListState> =
        stateHolder.state

    /**
     * Close and Reset are matched as objects by equality, and the other actions are matched by
     * type.
     */
    override fun dispatch(action: AddressChange) {
        when (action) {
            is AddressChange.SelectPaymentMethod -> selectPaymentMethod(action.key)
            is AddressChange.Start -> sendEvent(PaymentEvent.Start)
            is AddressChange.SelectAgreement -> selectAgreement(action.agreement)
            is AddressChange.Submit -> submitAgreement()
            AddressChange.Close -> sendEvent(PaymentEvent.Close)
            AddressChange.Reset -> resetLoading()
            is AddressChange.ConfirmAgreement -> confirmAgreement(action.agreement)
        }
    }

    /**
     * Each loadBalance emission is merged into the current state through uiMapper.withAgreements.
     */
    override fun attach(coroutineScope: CoroutineScope) {
        scope = coroutineScope
        coroutineScope.launch {
            observeAgreementPaymentMethodsUseCase.loadBalance()
                .collect { agreements ->
                    updateState {
                        uiMapper.withAgreements(it, agreements)
                    }
                }
        }
    }

    override suspend fun applyPaymentMethod(agreement: AgreementPaymentMethod) {
        // Builds the card model from the agreement and the cvv text currently in state; a failure
        // becomes an error event and is not rethrown.
        val item = domainMapper.toCardModel(agreement, state.cvv.value)
        val result = setCheckoutPaymentMethodUseCase.submitUpdate(item)
        if (result.isFailure()) {
            handleError((result as Result2.Failure).error, false, R.string.error)
        }
    }

    /**
     * Validation applies only while the cvv field is shown; a hidden field always allows
     * proceeding.
     */
    override fun canProceed(agreement: AgreementPaymentMethod): Boolean {
        return if (state.cvv.isVisible) {
            // The first value of the pair is the updated input, written back to state; the second
            // value tells whether it passed.
            val result = validator.validate(state.cvv)
            updateState { withAgreementData(result.first, it) }
            return result.second
        } else {
            // No validation needed, can proceed
            true
        }
    }

    /**
     * Wraps the agreement and the current cvv value in a ConfirmAgreement event for collectors of
     * getPaymentMethodsFlow.
     */
    fun confirmAgreement(agreement: AgreementPaymentMethod) {
        sendEvent(PaymentEvent.ConfirmAgreement(domainMapper.toCardWrapper(agreement, state.cvv.value)))
    }


    /**
     * Handles Reset by hiding the warning sheet.
     */
    fun resetLoading() {
        setLoading(false)
    }
}
