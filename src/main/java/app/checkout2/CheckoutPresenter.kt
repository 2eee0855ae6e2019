/*
 * Runs a checkout screen for one payment method. It keeps a single UI state in a state holder and
 * sends one-off requests and error events through a shared channel. Lifecycle and loading calls go
 * to a delegate. applyDeeplink must be called first, because it stores the coroutine scope that
 * every later launch uses. Submitting calls the checkout use case, then either follows up on the
 * returned payment url or id or emits an error. Payment history updates are merged into the state
 * as they arrive.
 */
package app.checkout2

import android.net.Uri
import com.norsania.br.R
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import app.payment.PaymentHistorySource
import app.payment.PaymentUpdateSource
import app.ui.BasketStore
import app.ui.CheckoutActions
import app.ui.UiStateHolder
import app.form.input.TextInputState
import core.validation.CpfValidator
import app.checkout.state.CheckoutNavigation
import app.checkout.state.PaymentRequest
import app.errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import analytics.TrackingSink
import app.rules.PaymentMethod
import app.rules.PaymentResult
import nupaymapper.CheckoutDomainMapper
import nupaymapper.CheckoutUiMapper
import tz.CheckoutAction
import app.solneno.UISolnenoPaymentMethod as CheckoutParams
import app.solneno.UISolnenoPaymentState as CheckoutState
import events.UiEvent
import app.checkout6.CheckoutUseCase

/**
 * Members of the delegate interface that are not overridden here go to checkoutLoadingDelegate
 * through Kotlin delegation. The lifecycle methods further down forward to it explicitly.
 */
class CheckoutPresenter(
    private val checkoutUseCase: CheckoutUseCase,
    private val setCheckoutPaymentMethodUseCase: PaymentUpdateSource,
    private val observeSolnenoPaymentMethodUseCase: PaymentHistorySource,
    private val cpfValidator: CpfValidator,
    private val uiMapper: CheckoutUiMapper,
    private val domainMapper: CheckoutDomainMapper,
    private val checkoutLoadingDelegate: TrackingSink,
) : CheckoutController, CheckoutActions, TrackingSink by checkoutLoadingDelegate {

    private val eventChannel = BasketStore()

    private val stateHolder = UiStateHolder(CheckoutState())
    /**
     * Holds the id of the payment to follow up on. setDeeplinkPaymentId sets it, even to null,
     * handleBack clears it, and refresh reads it.
     */
    var paymentId: Long? = null
        private set
    /**
     * Stays null until applyDeeplink runs. Every launch goes through the safe call, so actions
     * taken before then do nothing.
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * These flows are built on first access, so they reuse the single state holder and event channel
     * rather than creating new streams on each call.
     */
    private val eventFlow: Flow<UiEvent> by lazy { createEventFlow() }

    private val checkoutStateFlow: StateFlow<CheckoutState> by lazy { createCheckoutStateFlow() }

    /**
     * Reads the delegate's session flow once, on first access, through getSession.
     */
    private val loadingFlow: StateFlow<Boolean> by lazy { createLoadingState() }

    fun createCheckoutStateFlow(): StateFlow<CheckoutState> {
        return stateHolder.state
    }

    private fun createLoadingState(): StateFlow<Boolean> {
        return getSession()
    }

    fun createEventFlow(): Flow<UiEvent> {
        return eventChannel.events
    }

    fun updateState(state: (CheckoutState) -> CheckoutState) {
        stateHolder.updateState(state)
    }

    /**
     * Passed to the mapper when building the waiting-screen data, so that screen can tell whether
     * the flow started from a deeplink.
     */
    private var fromDeeplink: Boolean = false

    /**
     * Clearing paymentId before showing the cancellation means a later refresh will not request
     * that payment's status again.
     */
    private fun handleBack() {
        paymentId = null
        coroutineScope?.launch {
            showPaymentCancelled()
        }
    }

    private fun applyPaymentMessage(message: String) {
        updateState { it.withPaymentMessage(message) }
    }

    private fun CheckoutState.withPaymentMessage(message: String): CheckoutState {
        return copy(paymentMethod = uiMapper.withMessage(paymentMethod, message))
    }

    private suspend fun showPaymentCancelled() {
        showError(
            ApiError.ErrorCodeError(R.string.warning_payment_cancelled_message),
            false,
            R.string.warning_payment_cancelled_title,
        )
    }

    /**
     * The validator returns a pair. The first value is the field state, which is written into the
     * UI state so the input can show the result. The second value is the boolean that is returned.
     */
    override fun isReady(): Boolean {
        val result = cpfValidator.validate(solnenoPaymentMethod.cpf)
        updateState { it.withPaymentState(result.first) }
        return result.second
    }

    private fun CheckoutState.withPaymentState(value: TextInputState): CheckoutState {
        return copy(paymentMethod = paymentMethod.copy(cpf = value))
    }

    /**
     * A non-empty url wins over the id. For example, url "" with id 7 navigates to the waiting
     * screen for 7. When both are missing, the user sees the cancellation.
     */
    fun setDeeplinkPaymentId(url: String?, id: Long?) {
        paymentId = id
        coroutineScope?.launch {
            if (!url.isNullOrEmpty()) {
                sendRequest(PaymentRequest.OpenLink(Uri.parse(url)))
            } else if (id != null) {
                requestPaymentStatus(id)
            } else {
                showPaymentCancelled()
            }
        }
    }

    private suspend fun requestPaymentStatus(postId: Long) {
        sendRequest(PaymentRequest.Navigate(CheckoutNavigation.GoToSolnenoWaiting(uiMapper.toPaymentData(postId, fromDeeplink))))
    }

    suspend fun sendRequest(value: PaymentRequest) {
        eventChannel.send(value)
    }

    /**
     * Back clears the payment and shows the cancellation. Message only edits the state. Submit
     * starts the request.
     */
    override fun handleSolnenoAction(action: CheckoutAction) {
        when (action) {
            CheckoutAction.Back -> handleBack()
            is CheckoutAction.Message -> applyPaymentMessage(action.message)
            CheckoutAction.Submit -> submitCheckout()
        }
    }

    override fun getSolnenoEvents(): Flow<UiEvent> {
        return eventFlow
    }

    override fun getSolnenoStateFlow(): StateFlow<CheckoutState> {
        return checkoutStateFlow
    }

    override fun getSession(): StateFlow<Boolean> = checkoutLoadingDelegate.session

    override fun getSolnenoLoading(): StateFlow<Boolean> {
        return loadingFlow
    }

    override fun getSolnenoPaymentMethod(): CheckoutParams {
        return checkoutStateFlow.value.paymentMethod
    }

    override fun onStart() {
        checkoutLoadingDelegate.onStart()
    }

    override fun applyDeeplink(
        coroutineScope: CoroutineScope,
        fromDeeplink: Boolean,
        params: CheckoutDeeplinkParams?,
    ) {
        this.coroutineScope = coroutineScope
        this.fromDeeplink = fromDeeplink
        // Only Solneno deeplinks act on status. Null params or any other type skip straight to
        // observing history.
        if (params?.paymentType == CheckoutDeeplinkParams.PaymentType.Solneno) {
            handleDeeplinkStatus(params.paymentStatus, params.paymentId)
        }

        coroutineScope.launch {
            // This collection runs for as long as the scope lives. Each emitted method replaces
            // paymentMethod through the mapper.
            observeSolnenoPaymentMethodUseCase.loadHistory().collect { paymentMethod ->
                updateState { currentState ->
                    currentState.applyResult(paymentMethod)
                }
            }
        }
    }

    /**
     * A Success status with id "42" requests the status for 42. A non-numeric or null id, a null
     * status, or any other status does nothing.
     */
    fun handleDeeplinkStatus(status: CheckoutDeeplinkParams.PaymentStatus?, postId: String?) {
        coroutineScope?.launch {
            when (status) {
                CheckoutDeeplinkParams.PaymentStatus.Cancel -> showPaymentCancelled()
                CheckoutDeeplinkParams.PaymentStatus.Success -> postId?.toLongOrNull()?.let { requestPaymentStatus(it) }
                else -> {}
            }
        }
    }

    /**
     * On failure, an error event with the generic error title is sent and cannot be cancelled. On
     * success, nothing happens here.
     */
    override suspend fun awaitState() {
        setCheckoutPaymentMethodUseCase.submitUpdate(domainMapper.toSolnenoMethod())
            .onFailure { showError(it, false, R.string.error) }
    }

    private fun CheckoutState.applyResult(value: PaymentMethod.Solneno) = copy(paymentMethod = uiMapper.applyPaymentMethod(paymentMethod, value))


    /**
     * onPause is called before the request, and onResume is called on both the success and failure
     * branches, so each pause is matched by one resume.
     */
    fun submitCheckout() {
        coroutineScope?.launch {
            onPause()
            // The request is built from the current cpf in the payment method, so isReady is
            // expected to have validated it beforehand.
            val request = domainMapper.toRequest(solnenoPaymentMethod.cpf)

            checkoutUseCase.submitCheckout(request)
                .onRight {
                    onResume()
                    // Only a Solneno result carries a payment url or id to follow up on. Other
                    // results end here.
                    if (it is PaymentResult.SolnenoResult) {
                        setDeeplinkPaymentId(it.paymentUrl, it.paymentId)
                    }
                }
                .onLeft {
                    onResume()
                    showError(it, false, R.string.error)
                }
        }
    }

    /**
     * Passes straight through to setEventError. Callers here always pass false for cancellable.
     */
    suspend fun showError(error: ApiError, cancellable: Boolean, titleRes: Int) = setEventError(error, cancellable, titleRes)

    override suspend fun setEventError(error: ApiError, cancellable: Boolean, titleRes: Int) {
        eventChannel.setEventError(error, cancellable, titleRes)
    }

    override fun onStop() {
        checkoutLoadingDelegate.onStop()
    }

    override fun onResume() {
        checkoutLoadingDelegate.onResume()
    }

    override fun onPause() {
        checkoutLoadingDelegate.onPause()
    }

    /**
     * Requests the status again for the stored paymentId, if one is stored. If it is null, for
     * example after Back, refresh does nothing.
     */
    override fun refresh() {
        coroutineScope?.launch {
            paymentId?.let { postId ->
                requestPaymentStatus(postId)
            }
        }
    }

}
