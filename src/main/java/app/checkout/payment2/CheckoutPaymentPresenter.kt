/*
 * Combines card, solneno, pix and tracking delegates behind one payment presenter through Kotlin
 * interface delegation, and adds a shared UI state, error stream and busy flag.
 * startAllCollections has to run first: it stores the coroutine scope and starts the collectors
 * that copy each delegate's state into its own slice of PaymentUiState. Selection, submit and
 * validation then run against the scope stored there. While that scope is null, any work started
 * with a safe-call launch is skipped without notice. onClearing cancels that same scope.
 */
package app.checkout.payment2

import payment.agreement.AddressChange as AgreementEvent
import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod
import app.checkout.viewmodel.CardPaymentDelegate
import com.norsania.norsania.ui.checkout.delegates.card.uistates.CardAction
import com.norsania.br.R
import payment.PaymentMethodBase
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.PaymentUiState
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import app.ui.BasketStore
import app.ui.CheckoutActions
import app.ui.UiStateHolder
import app.errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import analytics.TrackingSink
import payment2.CardEditorEvent
import payment2.NewCardPaymentMethod
import app.checkout2.CheckoutController
import tz.CheckoutAction
import app.solneno.UISolnenoPaymentMethod as CheckoutParams
import paymentstate.PaymentStateFlags
import app.checkout.pix3.ContentSource
import pixui.PixUiEvent as PixPaymentAction
import app.checkout.pix2.UIPixPaymentMethod as PixPaymentMethod

class CheckoutPaymentPresenter(
    private val cardPaymentDelegate: CardPaymentDelegate,
    private val solnenoPaymentDelegate: CheckoutController,
    private val pixPaymentDelegate: ContentSource,
    private val checkoutLoadingDelegate: TrackingSink,
) : PaymentMethodDelegate,
    CheckoutActions,
    ContentSource by pixPaymentDelegate,
    CheckoutController by solnenoPaymentDelegate,
    CardPaymentDelegate by cardPaymentDelegate,
    TrackingSink by checkoutLoadingDelegate {
    
    /**
     * Backs setEventError and errorEventFlow, so every error raised through handleError reaches
     * errorEvents.
     */
    private val stateStore = BasketStore()
    /**
     * Starts from a default PaymentUiState. Each collector replaces only its own field through
     * copy, so the three collectors never overwrite one another's slice.
     */
    private val stateHolder = UiStateHolder(PaymentUiState())
    
    /**
     * Holds the in-flight selection, so a newer selection can cancel an older one.
     */
    private var paymentJob: Job? = null
    /**
     * Stays null until startAllCollections runs.
     */
    private var coroutineScope: CoroutineScope? = null
    
    /**
     * Property initializers run in declaration order, so stateStore is already built when
     * errorEventFlow() reads it here. Events from all four sources are interleaved in the order
     * they are emitted.
     */
    override val errorEvents = merge(errorEventFlow(), pixEvents, solnenoEvents, error)
    
    // Falls back to the agreement method when no other method is selected.
    override val currentPaymentState: PaymentMethodBase?
        get() = when {
            // The order of the checks decides which method wins when more than one reports
            // isSelected: card first, then solnenoPaymentMethod, then pixPaymentMethod, and agreementState
            // only when none is selected.
            status.isSelected -> status
            solnenoPaymentMethod.isSelected -> solnenoPaymentMethod
            pixPaymentMethod.isSelected -> pixPaymentMethod
            else -> settings
        }
    
    /**
     * Reads stateHolder, which must be declared above this line for the same initialization-order
     * reason.
     */
    override val uiState: StateFlow<PaymentUiState> = uiStateFlow()
    
    /**
     * combine emits only after each of the four flows has produced a value. For example, flags
     * [false, true, false, false] give isLoading = true.
     */
    override val combinedFlow: Flow<PaymentStateFlags> =
        combine(*arrayOf(session, pixLoading, solnenoLoading, loading)) { states ->
            // Each payment reports only whether it is busy (a Boolean loading flow), so no
            // error flag can be read here.
            val isLoading = states.any { it }
            PaymentStateFlags(isLoading = isLoading)
        }
    
    /**
     * Defaults to flag = false and the generic R.string.error message.
     */
    suspend fun handleError(error: ApiError, flag: Boolean = false, value: Int = R.string.error) =
        setEventError(error, flag, value)

    override suspend fun setEventError(error: ApiError, flag: Boolean, value: Int) =
        stateStore.setEventError(error, flag, value)
    
    /**
     * These four lifecycle calls forward to checkoutLoadingDelegate. selectPaymentMethod reaches
     * it through onStart and onStop.
     */
    override fun onStart() {
        checkoutLoadingDelegate.onStart()
    }
    
    override fun onStop() {
        checkoutLoadingDelegate.onStop()
    }
    
    override fun onPause() {
        checkoutLoadingDelegate.onPause()
    }
    
    override fun onResume() {
        checkoutLoadingDelegate.onResume()
    }
    
    /**
     * The Boolean is returned synchronously, and the error event follows later from a coroutine.
     * With no stored scope, the method still returns false but emits no error.
     */
    override fun validatePaymentMethod(): Boolean {
        val currentState = currentPaymentState
        
        if (currentState == null) {
            coroutineScope?.launch {
                handleError(ApiError.ErrorCodeError(R.string.checkout_payment_required))
            }
            return false
        }
        
        // PixPaymentMethod and any unlisted type pass without further checks.
        val isValid = when (currentState) {
            is CheckoutParams -> isReady
            is NewCardPaymentMethod -> isFormValid()
            is AgreementPaymentMethod -> canProceed(currentState)
            else -> true
        }
        
        if (!isValid) {
            coroutineScope?.launch {
                handleError(ApiError.ErrorCodeError(R.string.validation_error))
            }
            return false
        }
        
        return true
    }
    
    /**
     * Only clears the installment selection and does not wait for anything itself.
     */
    override suspend fun awaitCardPayment() {
        clearInstallmentSelection()
    }
    
    /**
     * Submit routes to handlePaymentMethodResult. Every other action goes to its matching delegate
     * handler.
     */
    override fun onPaymentMethodAction(action: UIPaymentMethodAction) {
        when (action) {
            is UIPaymentMethodAction.SelectPaymentMethod -> selectPaymentMethod(action.paymentMethod)
            is UIPaymentMethodAction.Submit -> handlePaymentMethodResult()
            is UIPaymentMethodAction.CardAction -> handleAction(action.action)
            is UIPaymentMethodAction.AgreementAction -> handleSolnenoAction(action.action)
            is UIPaymentMethodAction.PixAction -> handlePixAction(action.action)
        }
    }
    
    /**
     * collect suspends for as long as the flow stays active, so it gets its own launch. Without
     * that, attach would never be reached.
     */
    fun startErrorCollection(coroutineScope: CoroutineScope, withSnapshot: Boolean) {
        coroutineScope.launch {
            pixStateFlow.collect { pixState ->
                updateState { it.copy(pixState = pixState) }
            }
        }
        attach(coroutineScope, withSnapshot)
    }
    
    fun startAgreementCollection(
        coroutineScope: CoroutineScope,
        withSnapshot: Boolean,
        params: CheckoutDeeplinkParams?
    ) {
        coroutineScope.launch {
            solnenoStateFlow.collect { checkoutState ->
                updateState { it.copy(checkoutState = checkoutState) }
            }
        }
        applyDeeplink(coroutineScope, withSnapshot, params)
    }
    
    /**
     * Besides mirroring card state, this routes every action from updates back through
     * onPaymentMethodAction.
     */
    fun startCardCollection(coroutineScope: CoroutineScope, withSnapshot: Boolean) {
        coroutineScope.launch {
            stateFlow.collect { cardState ->
                updateState { it.copy(cardState = cardState) }
            }
        }
        coroutineScope.launch {
            updates.collect(::onPaymentMethodAction)
        }
        setSelected(coroutineScope, withSnapshot)
    }
    
    fun errorEventFlow() = stateStore.events
    
    fun uiStateFlow(): StateFlow<PaymentUiState> = stateHolder.state
    
    /**
     * Cancels the whole scope given to startAllCollections, including the collectors, before the
     * delegates are disposed.
     */
    override fun onCleared() {
        coroutineScope?.cancel()
        dispose()
    }
    
    override fun startAllCollections(
        coroutineScope: CoroutineScope,
        withSnapshot: Boolean,
        params: CheckoutDeeplinkParams?
    ) {
        // Stored before any collector starts, so actions arriving through updates can already
        // launch selections.
        this.coroutineScope = coroutineScope
        
        startErrorCollection(coroutineScope, withSnapshot)
        startAgreementCollection(coroutineScope, withSnapshot, params)
        startCardCollection(coroutineScope, withSnapshot)
    }
    
    /**
     * Selecting pix and then card in quick succession cancels the pix job. Its finally block still
     * calls onStop, and then the card job starts.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethodBase) {
        paymentJob?.cancel()
        paymentJob = coroutineScope?.launch {
            // isSelected is read when the coroutine runs, not when the call is made.
            if (!paymentMethod.isSelected) {
                // onStart and onStop wrap the method-specific request. onStop runs in a finally
                // block, so it also runs when the job is cancelled mid-request.
                onStart()
                
                try {
                    // The when has no else branch, so an unlisted type does no request but still
                    // gets an onStart and onStop pair.
                    when (paymentMethod) {
                        is PixPaymentMethod -> request()
                        is CheckoutParams -> awaitState()
                        is NewCardPaymentMethod -> processCardPayment()
                        is AgreementPaymentMethod -> applyPaymentMethod(paymentMethod)
                    }
                } finally {
                    onStop()
                }
            }
        }
    }
    
    /**
     * Turns the selected method into that method's own submit action. A null or unlisted method
     * does nothing.
     */
    fun handlePaymentMethodResult() {
        val currentState = currentPaymentState
        
        when (currentState) {
            is PixPaymentMethod -> handlePixAction(PixPaymentAction.CheckPending)
            is CheckoutParams -> handleSolnenoAction(CheckoutAction.Submit)
            is NewCardPaymentMethod -> handleAction(CardAction.Editor(CardEditorEvent.OnNewCardCheckout))
            is AgreementPaymentMethod -> handleAction(CardAction.AgreementSelected(AgreementEvent.ConfirmAgreement(currentState)))
            else -> {}
        }
    }
    
    /**
     * Resets by delegating to refresh.
     */
    override fun resetPaymentState() {
        refresh()
    }
    
    /**
     * The lambda receives the current state and returns its replacement. How it is applied is left
     * to stateHolder.
     */
    fun updateState(state: (PaymentUiState) -> PaymentUiState) {
        stateHolder.updateState(state)
    }
}
