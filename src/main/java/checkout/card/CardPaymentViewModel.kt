/*
 * Keeps the state of a new-card payment form and turns editor events into state changes through
 * the state reducer and validator. It sends one-shot events to the UI through a rendezvous
 * channel. attachScope has to be called first, because it stores the scope that sendEvent and
 * card-number checks launch in and starts merging incoming card data into the state. Before that
 * call, those launches do nothing. Checkout actions and tracking are delegated to basketStore and
 * the given sink.
 */
package checkout.card

import analytics.TrackingSink
import app.checkout6.PaymentUseCase
import app.creditcard.CreditCardRequestMapper
import app.creditcard.NewCardStateReducer
import app.payment.PaymentTotalSource
import app.payment.PaymentUpdateSource
import app.ui.BasketStore
import app.ui.CheckoutActions
import app.rules.NewCreditCard
import payment2.CardEditorEvent
import payment2.NewCardAction
import payment2.NewCardPaymentMethod
import checkout.cardform.CardFormValidator
import bs.PaymentLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.norsania.br.R
import result.Result2
import ui.payment.PaymentEvent

class CardPaymentViewModel(
    private val observeNewCardPaymentMethodUseCase: PaymentTotalSource,
    private val setCheckoutPaymentMethodUseCase: PaymentUpdateSource,
    private val checkCardNumberUseCase: PaymentUseCase,
    private val clearInstallmentsUseCase: PaymentLoader,
    private val validator: CardFormValidator,
    private val uiMapper: NewCardStateReducer,
    private val domainMapper: CreditCardRequestMapper,
    checkoutLoadingDelegate: TrackingSink,
    private val basketStore: BasketStore = BasketStore(),
) : NewCardPaymentDelegate,
    CheckoutActions by basketStore,
    TrackingSink by checkoutLoadingDelegate {

    // Channel for One-Shot Effects
    private val _events = Channel<PaymentEvent>(Channel.RENDEZVOUS)
    /**
     * Comes from the same basketStore instance that CheckoutActions is delegated to.
     */
    private val errorEvents = basketStore.events

    private val isFormLoading = getSession()

    // State Management
    val _state = MutableStateFlow(NewCardPaymentMethod())
    override val state: StateFlow<NewCardPaymentMethod> = _state.asStateFlow()
    /**
     * receiveAsFlow hands each event to a single collector, and with a rendezvous channel each
     * send waits until a collector takes the event.
     */
    override val event: Flow<PaymentEvent> = _events.receiveAsFlow()
    val currentState: NewCardPaymentMethod get() = state.value

    private var checkJob: Job? = null
    private var scope: CoroutineScope? = null

    /**
     * Stops only a pending card-number check, while the state collection started in attachScope
     * keeps running.
     */
    override fun cancelJob() {
        checkJob?.cancel()
    }

    override fun handleAction(action: CardEditorEvent) {
        when (action) {
            is CardEditorEvent.OnCardEditorAction -> reduceAction(action.action)

            is CardEditorEvent.OnSaveNewCard -> updateCardSaveOption(action.saveCard)

            is CardEditorEvent.OnClickInstallment -> sendEvent(PaymentEvent.OpenInstallments)

            CardEditorEvent.OnNewCardCheckout -> emitPaymentEvent()
        }
    }

    // ------------------------------------------------------------------------
    // Actions
    // ------------------------------------------------------------------------

    override fun attachScope(coroutineScope: CoroutineScope) {
        scope = coroutineScope
        // Runs until the given scope is cancelled, and each emitted card is merged into the
        // current state by StateReducer.
        coroutineScope.launch {
            observeNewCardPaymentMethodUseCase.loadTotal()
                .collect(StateReducer(this@CardPaymentViewModel))
        }
    }

    override fun isFormValid(): Boolean {
        // The validator returns an updated state together with the verdict, and that state is
        // written back whether or not the form is valid.
        val (newState, isValid) = validator.validateForm(currentState)
        _state.update { newState }
        return isValid
    }

    /**
     * The card number is checked again only after the payment-method update succeeds, and a
     * failure is reported through setEventError.
     */
    override suspend fun processCardPayment() {
        val cardRequest = domainMapper.toCardRequest(currentState)
        when (val result = setCheckoutPaymentMethodUseCase.submitUpdate(cardRequest)) {
            is Result2.Success<*> -> checkCardNumber(currentState.cardNumber.value)
            is Result2.Failure -> setEventError(result.error, false, R.string.error)
        }
    }

    fun reduceAction(action: NewCardAction) {
        val nextState = when (action) {
            is NewCardAction.CardNumberChanged -> uiMapper.updateCardNumber(currentState, action.value)
            is NewCardAction.HolderNameChanged -> uiMapper.updateHolderName(currentState, action.value)
            is NewCardAction.ExpirationMonthChanged -> uiMapper.updateExpirationMonth(currentState, action.value)
            is NewCardAction.ExpirationYearChanged -> uiMapper.updateExpirationYear(currentState, action.value)
            is NewCardAction.CvvChanged -> uiMapper.updateCvv(currentState, action.value)
        }
        _state.update { nextState }

        // Only card-number edits trigger a check. If "4111" and then "41111" are typed quickly,
        // the check for "4111" is cancelled and only "41111" is checked. If no scope is attached
        // yet, checkJob becomes null and no check runs.
        if (action is NewCardAction.CardNumberChanged) {
            checkJob?.cancel()
            checkJob = scope?.launch { checkCardNumber(action.value) }
        }
    }

    fun updateCardSaveOption(saveCard: Boolean) {
        val nextState = uiMapper.updateSaveCard(currentState, saveCard)
        _state.update { nextState }
    }

    suspend fun checkCardNumber(cardNumber: String) {
        // The brand is stored before validation, so the state shows it even for a number that
        // fails validation.
        val brand = uiMapper.getCardType(cardNumber)
        _state.update { uiMapper.updateCardType(currentState, brand) }

        val isValid = validator.isValidCardNumber(cardNumber, brand)
        // A valid number is submitted with its brand and any failure is reported, while an invalid
        // number makes clearInstallmentsUseCase load payment methods instead.
        if (isValid) {
            val result = checkCardNumberUseCase.submitPayment(cardNumber, brand) as Result2<*>
            if (result.isFailure()) {
                setEventError((result as Result2.Failure).error, false, R.string.error)
            }
        } else {
            clearInstallmentsUseCase.loadPaymentMethods()
        }
    }

    fun emitPaymentEvent() {
        // The submit request is built from the state as it is at the moment of the call.
        sendEvent(PaymentEvent.Submit(domainMapper.toSubmitRequest(currentState)))
    }

    fun sendEvent(event: PaymentEvent) {
        // The send is launched in a coroutine because a rendezvous send suspends until collected,
        // and nothing is sent if no scope is attached.
        scope?.launch {
            _events.send(event)
        }
    }

    /**
     * Each emitted card is merged into the latest state inside update, so a concurrent write is
     * retried rather than overwritten.
     */
    private class StateReducer(val owner: CardPaymentViewModel) : FlowCollector<NewCreditCard> {
        override suspend fun emit(value: NewCreditCard) {
            owner._state.update { owner.uiMapper.mapCreditCardToState(it, value) }
        }
    }
}
