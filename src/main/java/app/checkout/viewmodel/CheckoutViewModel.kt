package app.checkout.viewmodel

import analytics.TrackingSink
import cardmapper.CardUiMapper
import app.checkout.method.PaymentEvent
import app.checkout.payment.AgreementPaymentDelegate
import bs.PaymentRefresher
import app.checkout.state.CheckoutNavigation
import app.checkout.state.PaymentRequest
import app.checkout6.CheckoutUseCase
import result.Result2
import app.errors.ApiError
import app.rules.CheckoutRequest
import app.rules.CheckoutResult
import app.ui.BasketStore
import app.ui.CheckoutActions
import app.ui.UiStateHolder
import checkout.card.NewCardPaymentDelegate
import com.norsania.core.model.enums.BusinessType
import com.norsania.norsania.ui.checkout.delegates.card.uistates.CardAction
import ui.payment.CardPaymentState
import com.norsania.norsania.ui.checkout.delegates.card.uistates.UICardPaymentEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import payment.agreement.AgreementAction
import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod
import payment2.NewCardAction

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
    // Stays null until attach runs; before then every scope?.launch here silently does nothing.
    private var scope: CoroutineScope? = null
    private val checkoutState = BasketStore()
    private val state = UiStateHolder(CardPaymentState())
    // A rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow
    // hands each event to only one collector.
    private val events = Channel<PaymentEvent>()

    private var shareOrigin = false

    // Scope and shareOrigin must be stored before startObservers, because the observers and the
    // delegates read the scope field.
    override fun attach(scope: CoroutineScope, shareOrigin: Boolean) {
        this.scope = scope
        this.shareOrigin = shareOrigin
        startObservers()
    }


    // Property initializers run in declaration order, so this depends on checkoutState being built
    // above it.
    private val agreements = createAgreementFlow()
    override fun getAgreementsFlow() = agreements

    override fun getSelectedAgreement(): AgreementPaymentMethod? =
        uiState.value.agreements.list.firstOrNull { it.isSelected }

    override fun getCardStateFlow() = newCardPaymentDelegate.getCardStateFlow()

    // Relies on state being built above it, as property initializers run top to bottom.
    override val uiState = createUiStateFlow()

    // onStart and onStop bracket the refresh so the loading indicator covers only the refresh
    // call.
    override suspend fun clearInstallmentSelection() {
        onStart()
        clearSelectedInstallmentUseCase.refreshPaymentMethods()
        onStop()
    }

    override fun getCardEventFlow() = newCardPaymentDelegate.getCardEventFlow()

    override fun release() = cancelCardPayment()

    override fun attachCardScope(scope: CoroutineScope) = newCardPaymentDelegate.attachCardScope(scope)

    override fun isAgreementSelectable(method: AgreementPaymentMethod) =
        agreementPaymentDelegate.isAgreementSelectable(method)

    override suspend fun selectAgreement(method: AgreementPaymentMethod) =
        agreementPaymentDelegate.selectAgreement(method)

    override fun onAgreementAction(action: AgreementAction) =
        agreementPaymentDelegate.onAgreementAction(action)

    override fun attachAgreementScope(scope: CoroutineScope) =
        agreementPaymentDelegate.attachAgreementScope(scope)

    override fun getAgreementEventFlow() =
        agreementPaymentDelegate.getAgreementEventFlow()

    override fun onAction(action: CardAction) {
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

    fun startObservers() {

        scope?.launch {

            // combine emits nothing until both flows have emitted once. After that, each change
            // from either flow remaps the latest pair onto the current uiState.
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

            merge(
                getAgreementEventFlow(),
                getCardEventFlow()
            ).collect { event ->
                setOnEventReceived(event)
            }
        }

        // The delegates get the scope only after both collectors are launched.
        scope?.let {
            attachCardScope(it)
            attachAgreementScope(it)
        }
    }

    override fun createAgreementFlow() = checkoutState.getFlow()

    override fun createUiStateFlow() = state.getState()

    fun submitPaymentRequest(request: CheckoutRequest) {

        scope?.launch {

            // onPause marks the start of the submission, and both result branches call onResume so
            // that state is always ended.
            onPause()

            when (val result = checkoutUseCase.submitCheckout(request)) {

                is Result2.Success -> {
                    onResume()
                    val successResult = result.value

                    // Only a StandardResult leads to the order summary; other success results
                    // trigger no navigation.
                    if (successResult is CheckoutResult.StandardResult) {
                        submitCheckout(
                            orderGroup = successResult.orderGroup,
                            businessType = successResult.businessType,
                            numSellers = successResult.numSellers
                        )
                    }
                }

                is Result2.Failure -> {
                    onResume()
                    handleApiError(result.value)
                }
            }
        }
    }

    fun setOnEventReceived(event: UICardPaymentEvent) {
        when (event) {
            UICardPaymentEvent.Confirm -> {
                // Confirm reports the new card state, not an agreement; agreement confirmation
                // goes through confirmSelectedAgreement.
                scope?.launch {
                    events.send(
                        PaymentEvent.Selected(getSelectedInstallment())
                    )
                }
            }
            is UICardPaymentEvent.Submit -> submitPaymentRequest(event.request)
            UICardPaymentEvent.Refresh -> requestCheckoutRefresh()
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

    private val stateFlow = getSession()

    override fun getStateFlow() = stateFlow

    override fun updateState(transform: (CardPaymentState) -> CardPaymentState) {
        state.updateState(transform)
    }

    fun getAgreementList() = uiState.value.agreements

    private val getCardEvents = events.receiveAsFlow()
    override val eventFlow = getCardEvents

    override fun submitCardAction(action: NewCardAction) =
        newCardPaymentDelegate.submitCardAction(action)

    override fun getSelectedInstallment() = uiState.value.newCard

    override fun cancelCardPayment() = newCardPaymentDelegate.cancelCardPayment()

    override suspend fun handleApiError(
        error: ApiError,
        showDialog: Boolean,
        code: Int
    ) = checkoutState.handleApiError(error, showDialog, code)

    override fun isCardValid() = newCardPaymentDelegate.isCardValid()

    override suspend fun processPaymentRequest(request: PaymentRequest) {
        checkoutState.send(request)
    }

    fun submitCheckout(
        orderGroup: String?,
        businessType: BusinessType,
        numSellers: Int
    ) {
        // shareOrigin is the value passed to the most recent attach.
        val destination = CheckoutNavigation.GoToOrderSummary(
            shareOrigin = shareOrigin,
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

    override fun getAgreementPaymentFlow() = agreementPaymentDelegate.getAgreementPaymentFlow()

    override fun onStart() = checkoutLoadingDelegate.onStart()

    override fun onResume() = checkoutLoadingDelegate.onResume()

    override fun onPause() = checkoutLoadingDelegate.onPause()

    override fun onStop() = checkoutLoadingDelegate.onStop()

    override fun confirmSelectedAgreement() {
        // Prefers the selected agreement, then the first one, and the new card when there are none
        val selectedMethod = if (getAgreementList().list.isNotEmpty()) {

            // first() cannot throw here because the list was just checked non-empty. The list is
            // read again from uiState on each call, so a concurrent state update between reads
            // could change it.
            getAgreementList().list.firstOrNull { it.isSelected }
                ?: getAgreementList().list.first()

        } else {
            getSelectedInstallment()
        }

        scope?.launch {
            events.send(
                PaymentEvent.Selected(selectedMethod)
            )
        }
    }

    override suspend fun processNewCardPayment() = newCardPaymentDelegate.processNewCardPayment()
}
