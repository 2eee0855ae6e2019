/*
 * Coordinates a checkout payment screen by combining an agreement payment delegate and a new-card
 * delegate into one CardPaymentState, routing their events, and turning submissions into
 * navigation or error events. setSelected must run first, because it stores the coroutine scope
 * that every launch uses through scope?.; until then, launched work is skipped. State goes from
 * the two delegates' flows through uiMapper into the UiStateHolder and is read back through
 * uiState. Events from both delegates go to setOnEventReceived, which either sends a
 * payment-method selection into the channel behind getUpdates or submits through CheckoutUseCase.
 * The submission's outcome becomes a navigation request or an error on the BasketStore.
 */
package app.checkout.viewmodel

import analytics.TrackingSink
import cardmapper.CardUiMapper
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction
import app.checkout.payment.AgreementPaymentDelegate
import bs.PaymentRefresher
import app.checkout.state.CheckoutNavigation
import app.checkout.state.PaymentRequest
import app.checkout6.CheckoutUseCase
import result.Result2
import app.errors.ApiError
import app.rules.CheckoutRequest
import app.rules.PaymentResult as CheckoutResult
import arrow.core.Either
import app.ui.BasketStore
import app.ui.CheckoutActions
import app.ui.UiStateHolder
import checkout.card.NewCardPaymentDelegate
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import com.norsania.norsania.ui.checkout.delegates.card.uistates.CardAction
import ui.payment.CardPaymentState
import ui.payment.PaymentEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import payment.agreement.AddressChange as AgreementAction
import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod
import payment2.CardEditorEvent

/**
 * Besides the interfaces delegated with by, the class also calls the same three delegate objects
 * directly, so both paths reach the same instances.
 */
class CheckoutViewModel(
    private val checkoutUseCase: CheckoutUseCase,
    private val clearSelectedInstallmentUseCase: PaymentRefresher,
    private val uiMapper: CardUiMapper,

    private val agreementPaymentDelegate: AgreementPaymentDelegate,
    private val newCardPaymentDelegate: NewCardPaymentDelegate,
    private val checkoutLoadingDelegate: TrackingSink
) : CardPaymentDelegate, CheckoutActions,
    TrackingSink by checkoutLoadingDelegate,
    AgreementPaymentDelegate by agreementPaymentDelegate,
    NewCardPaymentDelegate by newCardPaymentDelegate
{
    // Each setSelected call overwrites this and runs startObservers again, so a second call adds a
    // second set of collectors instead of replacing the first.
    private var scope: CoroutineScope? = null
    private val eventChannel = BasketStore()
    private val stateHolder = UiStateHolder(CardPaymentState())
    // Channel() without capacity is rendezvous: each send suspends its launched coroutine until a
    // collector of getUpdates takes the action, and receiveAsFlow hands each action to only one
    // collector.
    private val events = Channel<UIPaymentMethodAction>()

    // Used as isFTB in the order-summary destination; it stays false until setSelected sets it.
    private var shareOrigin = false

    override fun setSelected(scope: CoroutineScope, shareOrigin: Boolean) {
        this.scope = scope
        this.shareOrigin = shareOrigin
        startObservers()
    }


    // Property initializers run in declaration order, so this depends on eventChannel being built
    // above it.
    private val agreements = createAgreementFlow()
    // Exposes the BasketStore's events, the same stream that navigation requests and API errors
    // are sent into.
    override fun getError() = agreements

    // Returns null when no agreement is selected, including when the list is empty.
    override fun getSettings(): AgreementPaymentMethod? =
        uiState.value.agreements.list.firstOrNull { it.isSelected }

    fun getCardStateFlow() = newCardPaymentDelegate.state

    // Declared after stateHolder, so the holder exists when this initializer runs.
    val uiState = createUiStateFlow()

    // Brackets the refresh with the loading sink's onStart and onStop; onStop is reached only once
    // refreshPaymentMethods returns.
    override suspend fun clearInstallmentSelection() {
        onStart()
        clearSelectedInstallmentUseCase.refreshPaymentMethods()
        onStop()
    }

    fun getCardEventFlow() = newCardPaymentDelegate.event

    override fun dispose() = cancelCardPayment()

    fun attachCardScope(scope: CoroutineScope) = newCardPaymentDelegate.attachScope(scope)

    fun isAgreementSelectable(method: AgreementPaymentMethod) =
        agreementPaymentDelegate.canProceed(method)

    suspend fun selectAgreement(method: AgreementPaymentMethod) =
        agreementPaymentDelegate.applyPaymentMethod(method)

    fun onAgreementAction(action: AgreementAction) =
        agreementPaymentDelegate.dispatch(action)

    fun attachAgreementScope(scope: CoroutineScope) =
        agreementPaymentDelegate.attach(scope)

    fun getAgreementEventFlow() =
        agreementPaymentDelegate.getPaymentMethodsFlow()

    override fun handleAction(action: CardAction) {
        when (action) {
            is CardAction.AgreementSelected -> {
                onAgreementAction(action.action)
            }
            CardAction.ConfirmAgreement -> {
                confirmSelectedAgreement()
            }
            is CardAction.Editor -> {
                submitCardAction(action.event)
            }
        }
    }

    // Both collectors are launched before either delegate is given the scope.
    fun startObservers() {

        scope?.launch {

            // combine emits only after both flows have produced a value, then again on each later
            // emission of either one, so a card edit is re-mapped together with the last agreement
            // state and the current uiState.
            combine(
                getAgreementPaymentFlow(),
                getCardStateFlow()
            ) { agreementState, cardState ->

                uiMapper.map(
                    currentState = uiState.value,
                    agreementState = agreementState,
                    newCardState = cardState
                )

            }.collect { finalState ->
                updateState { finalState }
            }
        }

        scope?.launch {

            // merge handles events from both streams in arrival order; a Submit starts its network
            // call in a new coroutine, so this collector is not held up by it.
            merge(
                getAgreementEventFlow(),
                getCardEventFlow()
            ).collect { event ->
                setOnEventReceived(event)
            }
        }

        scope?.let {
            attachCardScope(it)
            attachAgreementScope(it)
        }
    }

    fun createAgreementFlow() = eventChannel.events

    fun createUiStateFlow() = stateHolder.getState()

    // onPause is called before the request, and onResume is called on either outcome before any
    // navigation or error is emitted.
    fun submitPaymentRequest(request: CheckoutRequest) {

        scope?.launch {

            onPause()

            when (val result = checkoutUseCase.submitCheckout(request)) {

                is Either.Right -> {
                    onResume()
                    val successResult = result.value

                    // Only a StandardResult leads to navigation; any other success result ends
                    // here with no further event.
                    if (successResult is CheckoutResult.StandardResult) {
                        submitCheckout(
                            orderGroup = successResult.orderGroup,
                            businessType = successResult.businessType,
                            numSellers = successResult.numSellers
                        )
                    }
                }

                is Either.Left -> {
                    onResume()
                    // Reports the failure with showDialog false and the generic error string
                    // resource.
                    handleApiError(result.value, false, R.string.error)
                }
            }
        }
    }

    fun setOnEventReceived(event: PaymentEvent) {
        when (event) {
            // Sends the current new-card state as the selected method, whether or not an agreement
            // is selected.
            PaymentEvent.Start -> {
                scope?.launch {
                    events.send(
                        UIPaymentMethodAction.SelectPaymentMethod(getStatus())
                    )
                }
            }
            is PaymentEvent.Submit -> submitPaymentRequest(event.request)
            is PaymentEvent.ConfirmAgreement -> submitPaymentRequest(event.request)
            // Opens nothing directly; it sends a navigation request for installment selection
            // through the BasketStore.
            PaymentEvent.OpenInstallments -> requestCheckoutRefresh()
            // Close is ignored.
            PaymentEvent.Close -> {}
        }
    }

    fun requestCheckoutRefresh() {
        scope?.launch {
            processPaymentRequest(
                PaymentRequest.Navigate(
                    CheckoutNavigation.GoToInstallmentSelection
                )
            )
        }
    }

    // Computed once at construction, so getLoading always returns this same object.
    private val stateFlow = getSession()

    override fun getLoading() = stateFlow

    override fun getStateFlow() = uiState

    // The state collector calls this with a transform that ignores the old state and returns the
    // freshly mapped one.
    fun updateState(transform: (CardPaymentState) -> CardPaymentState) {
        stateHolder.updateState(transform)
    }

    fun getAgreementList() = uiState.value.agreements

    // Built once, so every getUpdates call returns a flow over the same channel.
    private val getCardEvents = events.receiveAsFlow()
    override fun getUpdates() = getCardEvents

    fun submitCardAction(action: CardEditorEvent) =
        newCardPaymentDelegate.handleAction(action)

    // Reads the new-card part of the latest state; it is also the fallback in
    // confirmSelectedAgreement.
    override fun getStatus() = uiState.value.newCard

    fun cancelCardPayment() = newCardPaymentDelegate.cancelJob()

    suspend fun handleApiError(
        error: ApiError,
        showDialog: Boolean,
        code: Int
    ) = setEventError(error, showDialog, code)

    override suspend fun setEventError(error: ApiError, showDialog: Boolean, code: Int) =
        eventChannel.setEventError(error, showDialog, code)

    fun isCardValid() = newCardPaymentDelegate.isFormValid()

    // Suspends on the BasketStore's send, which is why callers wrap it in scope?.launch.
    suspend fun processPaymentRequest(request: PaymentRequest) {
        eventChannel.send(request)
    }

    // isFTB takes shareOrigin as it is when this is called, e.g. true after setSelected(scope,
    // true); a null orderGroup is passed through unchanged.
    fun submitCheckout(
        orderGroup: String?,
        businessType: BusinessType,
        numSellers: Int
    ) {
        val destination = CheckoutNavigation.GoToOrderSummary(
            isFTB = shareOrigin,
            orderGroup = orderGroup,
            businessType = businessType,
            numSellers = numSellers
        )

        scope?.launch {
            processPaymentRequest(
                PaymentRequest.Navigate(destination)
            )
        }
    }

    fun getAgreementPaymentFlow() = agreementPaymentDelegate.uiStateFlow

    override fun onStart() = checkoutLoadingDelegate.onStart()

    override fun onResume() = checkoutLoadingDelegate.onResume()

    override fun onPause() = checkoutLoadingDelegate.onPause()

    override fun onStop() = checkoutLoadingDelegate.onStop()

    fun confirmSelectedAgreement() {
        // Prefers the selected agreement, then the first one, and the new card when there are none
        val selectedMethod = if (getAgreementList().list.isNotEmpty()) {

            // With agreements [A, B] where B is selected, this picks B; with neither selected, it
            // picks A. The choice is made before launching, so later state changes do not alter
            // what is sent.
            getAgreementList().list.firstOrNull { it.isSelected }
                ?: getAgreementList().list.first()

        } else {
            getStatus()
        }

        scope?.launch {
            events.send(
                UIPaymentMethodAction.SelectPaymentMethod(selectedMethod)
            )
        }
    }

    // Calls the card delegate directly, without the scope or the loading sink.
    suspend fun processNewCardPayment() = newCardPaymentDelegate.processCardPayment()
}
