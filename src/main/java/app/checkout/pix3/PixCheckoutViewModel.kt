/*
 * Runs a Pix checkout: it submits the checkout, then, if the result carries a Pix action url, it
 * watches the payment status and shows a bottom sheet with a remaining time. attach must come
 * first, because every launched job uses the stored scope, and launches before then do nothing. UI
 * state is kept in a UiStateHolder and changed only through updateState, while navigation and
 * errors are sent out as events through the BasketStore. timerJob and expirationJob are shared by
 * the observe, timer and cancel paths, and an authorized payment cancels both before navigating to
 * the order summary.
 */
package app.checkout.pix3

import analytics.TrackingSink
import app.basket8.ObserveBasketDelivery
import pixmapper.PixDomainMapper
import pixmapper.PixUiMapper
import app.checkout.pix2.UIPixPaymentMethod as PixPaymentMethod
import app.checkout.pix2.UIPixPaymentState as PixPaymentState
import pixui.PixUiEvent
import app.checkout.state.CheckoutNavigation
import app.checkout.state.PaymentRequest
import app.checkout6.CheckoutUseCase
import result.Result2
import app.errors.ApiError
import app.payment.CheckoutActions
import arrow.core.Either
import app.payment.PaymentDetailsSource
import app.payment.PaymentUpdateSource
import app.rules.PaymentResult
import app.ui.BasketStore
import ui.CheckoutEventHandler
import app.ui.UiStateHolder
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * TrackingSink members are forwarded to checkoutLoadingDelegate rather than implemented here.
 */
class PixCheckoutViewModel(
    private val checkoutUseCase: CheckoutUseCase,
    private val checkAsyncPaymentUseCase: CheckoutActions,
    private val setCheckoutPaymentMethodUseCase: PaymentUpdateSource,
    private val observeBasketRemainingTimeUseCase: ObserveBasketDelivery,
    private val observePixPaymentMethodUseCase: PaymentDetailsSource,
    private val uiMapper: PixUiMapper,
    private val domainMapper: PixDomainMapper,
    checkoutLoadingDelegate: TrackingSink
) :
    ContentSource,
    CheckoutEventHandler,
     TrackingSink by checkoutLoadingDelegate {

    private val eventChannel = BasketStore()
    private val stateHolder = UiStateHolder(PixPaymentState())

    /**
     * Holds the payment-status collector, which observePixResult replaces after cancelling the
     * previous one, so at most one collector started there is active.
     */
    private var timerJob: Job? = null
    /**
     * Holds the job that builds the bottom sheet; only cancelPixJobs cancels it.
     */
    private var expirationJob: Job? = null
    /**
     * Last Pix result from loadPixCheckout. request clears it, so a later checkPendingResult
     * submits the checkout again instead of reusing it.
     */
    var pixResult: PaymentResult.PixResult? = null
        private set
    var isAutoStart: Boolean = false
        private set

    private val pixFlow by lazy { providePixFlow() }
    private val uiStateFlow by lazy { provideUiState() }
    /**
     * session is read once, on the first getPixLoading call, and the same value is returned
     * afterwards.
     */
    private val loadingFlow by lazy { session }

    private var scope: CoroutineScope? = null

    override fun providePixFlow() = eventChannel.events

    override fun provideUiState() = stateHolder.state

    override fun getPixPaymentMethod(): PixPaymentMethod =
        pixStateFlow.value.paymentMethod

    override fun getPixEvents() =
        pixFlow

    override suspend fun submitPayment(request: PaymentRequest) = eventChannel.send(request)

    override fun handlePixAction(action: PixUiEvent) {
            when (action) {
                PixUiEvent.Cancel -> cancelPixJobs()
                PixUiEvent.CheckPending -> checkPendingResult()
            }
    }

    /**
     * Status observation starts before the bottom-sheet timer, and both use the same result.
     */
    fun onPixResult(result: PaymentResult.PixResult) {
        observePixResult(result)
        startExpirationTimer(result)
    }

    /**
     * Success needs no further work here. A failure is reported as a non-silent error event with
     * R.string.error.
     */
    override suspend fun request() {
        pixResult = null
        when (val result = setCheckoutPaymentMethodUseCase.submitUpdate(domainMapper.toPaymentMethod())) {
            is Result2.Success -> {}
            is Result2.Failure -> this.handleError(result.error, false, R.string.error)
        }
    }

    override fun updateState(state: (PixPaymentState) -> PixPaymentState) {
        stateHolder.updateState(state)
    }

    override suspend fun handleError(error: ApiError, silent: Boolean, code: Int) =
        eventChannel.setEventError(error, silent, code)

    override fun getPixLoading() =
        loadingFlow

    override fun getPixStateFlow(): StateFlow<PixPaymentState> =
        uiStateFlow

    /**
     * Each emission is checked. An authorized success stops the jobs and navigates, an
     * unauthorized success is ignored, and a failure sends an error event.
     */
    fun observePixResult(result: PaymentResult.PixResult) {
        timerJob?.cancel()
        timerJob =
            scope?.launch {
                checkAsyncPaymentUseCase.observePayment(
                    result.paymentId,
                    result.transactionId).collect { value ->
                        when (value) {
                            is Result2.Success -> {
                                if (value.data.isAuthorized) {
                                    // Hides the sheet and cancels timerJob, the job this collector
                                    // itself runs in.
                                    cancelPixJobs()
                                    val navigation = CheckoutNavigation.GoToOrderSummary(
                                        isAutoStart,
                                        result.orderGroup,
                                        result.businessType,
                                        result.numSellers
                                    )
                                    submitPayment(PaymentRequest.Navigate(navigation))
                                }
                            }
                            is Result2.Failure -> this@PixCheckoutViewModel.handleError(value.error, false, R.string.error)
                        }
                    }
            }
    }

    /**
     * Result is copied into the bottom sheet through uiMapper, together with a remaining time that
     * depends on businessType.
     */
    fun startExpirationTimer(result: PaymentResult.PixResult) {
        expirationJob =
            scope?.launch {
                if (result.businessType == BusinessType.MARKETPLACE) {
                    updateState {
                        it.copy(
                            // marketplace orders use a fixed remaining time instead of the basket's
                            pixPaymentBottomSheet = uiMapper.toBottomSheet(result, 600)
                        )
                    }
                    return@launch
                }
                // first() suspends until the basket flow emits once, then stops collecting, so
                // later basket updates do not refresh the sheet.
                val fetchedBasket = observeBasketRemainingTimeUseCase.observeBasketDelivery().first()
                updateState {
                    it.copy(
                        pixPaymentBottomSheet = uiMapper.toBottomSheet(result, fetchedBasket)
                    )
                }
            }
    }

    /**
     * onPause runs before the submission and onResume after it, on both the Right and Left paths,
     * because both calls come before the when.
     */
    suspend fun loadPixCheckout() {
        onPause()
        val response = checkoutUseCase.submitCheckout(domainMapper.toCheckoutRequest())
        onResume()
        when (response) {
            is Either.Right -> {
                val data = response.value
                // A Right value that is not a PixResult is ignored, and pixResult stays null.
                if (data is PaymentResult.PixResult) {
                    pixResult = data
                    handlePixResult(data)
                }
            }
            is Either.Left -> this@PixCheckoutViewModel.handleError(response.value, false, R.string.error)
        }
    }

    /**
     * Only isVisible changes, so the other bottom-sheet fields stay as they were for a later
     * reopen.
     */
    fun cancelPixJobs() {
        updateState{
            it.copy(
                pixPaymentBottomSheet = it.pixPaymentBottomSheet.copy(isVisible = false)
            )
        }
        timerJob?.cancel()
        expirationJob?.cancel()
    }

    fun handlePixResult(result: PaymentResult.PixResult) {
        // An empty url sends an error event with R.string.msg0100500 instead of starting
        // observation. Sending it needs the attached scope.
        if (result.url.isNotEmpty()) {
            onPixResult(result)
        } else {
            scope?.launch {
                this@PixCheckoutViewModel.handleError(
                    ApiError.ErrorCodeError(
                        R.string.msg0100500,
                        "Pix action url is empty"
                    ),
                    false,
                    R.string.error
                )
            }
        }
    }

    /**
     * autoStart is stored for the later GoToOrderSummary navigation. Each payment-details emission
     * is merged into the current paymentMethod through uiMapper.
     */
    override fun attach(coroutineScope: CoroutineScope, autoStart: Boolean) {
        this.scope = coroutineScope
        isAutoStart = autoStart
        coroutineScope.launch {
            observePixPaymentMethodUseCase.loadDetails().collect { details ->
                updateState { state ->
                    state.copy(
                        paymentMethod = uiMapper.mapPaymentMethod(state.paymentMethod, details)
                    )
                }
            }
        }
    }

    /**
     * With a cached result, only observation and the timer restart. Without one, the full checkout
     * is submitted again.
     */
    fun checkPendingResult() {
        scope?.launch {
            val result = pixResult
            if (result != null) {
                handlePixResult(result)
            } else {
                loadPixCheckout()
            }
        }
    }

    companion object
}
