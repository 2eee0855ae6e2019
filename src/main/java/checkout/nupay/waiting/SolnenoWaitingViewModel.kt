/*
 * Drives the waiting screen by starting two collections from onStart: payment status for
 * paymentData.paymentId, and the remaining basket time. The status collection dispatches
 * PaymentAuthorized on an authorized success and Timeout on failure. The timer collection rewrites
 * the countdown text in the state holder and dispatches Timeout once one second or less remains.
 * The screen reads that text through timerState.
 */
package checkout.nupay.waiting

import app.basket8.ObserveBasketDelivery
import result.Result2
import app.payment.CheckoutActions
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import ui.graphics.UiText
import extensions.TimeFormatter
import checkout.nupay.model.NupayWaitingEvent
import checkout.nupay.model.NupayWaitingState
import com.norsania.br.R
import com.norsania.norsania.ui.checkout.fragments.solneno.uievents.SolnenoPaymentData
import kotlinx.coroutines.flow.StateFlow

/**
 * Polls the status of the SolneNo payment and counts down the remaining basket time, reporting the
 * outcome as events.
 */
class SolnenoWaitingViewModel(
    private val checkAsyncPaymentUseCase: CheckoutActions,
    private val observeBasketRemainingTimeUseCase: ObserveBasketDelivery,
    val paymentData: SolnenoPaymentData,
) : BaseMvvmViewModel() {
    fun observeTimer() {
        collectFlow(observeBasketRemainingTimeUseCase.observeBasketDelivery(), ::setRemainingTime)
    }

    /**
     * The payment check starts before the timer. A zero paymentId dispatches Timeout immediately,
     * but the timer is still started.
     */
    fun onStart() {
        checkPaymentStatus()
        observeTimer()
    }

    /**
     * This only cancels running jobs and does not restart them. Polling and the countdown resume
     * only if onStart runs again.
     */
    fun onRetry() {
        cancelJobs()
    }

    private fun checkPaymentStatus() {
        // Without a payment id there is nothing to poll
        if (paymentData.paymentId == 0L) {
            dispatchEvent(NupayWaitingEvent.Timeout)
            return
        }

        collectFlow(
            checkAsyncPaymentUseCase.observePayment(
                paymentData.paymentId.toString(),
            ),
        ) { result ->
            when (result) {
                is Result2.Success -> {
                    // A success with isAuthorized false dispatches nothing, so collection keeps
                    // waiting for the next emission.
                    if (result.value.isAuthorized) {
                        dispatchEvent(
                            NupayWaitingEvent.PaymentAuthorized(
                                paymentData.isFTB,
                                result.value.orderId,
                            ),
                        )
                    }
                }

                is Result2.Failure -> {
                    // Every failure is reported as Timeout; there is no separate error event.
                    dispatchEvent(NupayWaitingEvent.Timeout)
                }
            }
        }
    }

    /**
     * The text is updated on every tick before the threshold check. For example, at 2 seconds only
     * the text changes, while at 1 or 0 the text changes and Timeout is also dispatched.
     */
    private fun setRemainingTime(secondsRemaining: Int) {
        updateTimerState {
            it.copy(
                text =
                    UiText.ResourceText(
                        R.string.pix_qr_time_remaining,
                        TimeFormatter.formatTime(secondsRemaining),
                    ),
            )
        }
        if (secondsRemaining <= 1) {
            dispatchEvent(NupayWaitingEvent.Timeout)
        }
    }

    /**
     * The holder starts from a default NupayWaitingState, so timerState has a value before the
     * first timer tick.
     */
    private val stateHolder = UiStateHolder(initialState = NupayWaitingState())

    val timerState: StateFlow<NupayWaitingState>
        get() = stateHolder.state

    /**
     * This takes a function from the current state to the next one, so callers such as
     * setRemainingTime change only the fields they copy.
     */
    fun updateTimerState(state: (NupayWaitingState) -> NupayWaitingState) {
        stateHolder.updateState(state)
    }
}
