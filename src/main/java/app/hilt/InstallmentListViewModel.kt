/*
 * Holds the installment screen state and updates it. Construction starts observing payment status,
 * and each emission replaces the installment list with mapped UI models. A click submits that
 * installment's id, sets the loading flag while the call runs, then dispatches a completion event
 * or shows the error. Error sheet behaviour is delegated to the injected delegate.
 */
package app.hilt

import app.installment.mapper.InstallmentUiMapper
import app.installment.uievents.InstallmentUiEvent
import app.installment.uievents.InstallmentsUiState
import app.installments.UIInstallmentState
import bs.PaymentStatusObserver
import bs.PaymentSubmitter
import result.Result2 as Result
import app.ui.UiStateHolder
import errorsheet.ErrorBottomSheetDelegate
import app.ui.mvvm.BaseMvvmViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Coordinates UI state for installment selection.
 */
class InstallmentListViewModel(
    private val observeInstallmentsUseCase: PaymentStatusObserver,
    private val selectInstallmentUseCase: PaymentSubmitter,
    private val uiMapper: InstallmentUiMapper,
    errorBottomSheetDelegate: ErrorBottomSheetDelegate,
) : BaseMvvmViewModel(), ErrorBottomSheetDelegate by errorBottomSheetDelegate {
    /**
     * This property must stay declared above the init block, because initializers run in order and
     * observation writes into it.
     */
    private val state = UiStateHolder(InstallmentsUiState())

    init {
        observeInstallmentsUseCase()
    }

    /**
     * Observes installments from the use case.
     */
    private fun observeInstallmentsUseCase() {
        // Each emission replaces the whole list, and copy keeps the other fields such as
        // isLoading.
        observeInstallmentsUseCase.observePaymentStatus().collectFlow { installments ->
            updateState {
                it.copy(
                    installments = installments.map(uiMapper::map),
                )
            }
        }
    }

    /**
     * Exposes the holder's flow, so the screen sees every updateState change.
     */
    fun getInstallmentsFlow(): StateFlow<InstallmentsUiState> = state.state

    /**
     * Selects an installment and emits completion, or shows the error.
     *
     * @param installment Selected installment.
     */
    fun onClickInstallment(installment: UIInstallmentState) {
        launchBlock {
            // Loading is set before the suspending submit, so the loader shows for the whole call.
            updateState { it.copy(isLoading = true) }
            when (val result = selectInstallmentUseCase.submitPayment(installment.id)) {
                is Result.Success -> {
                    // Loading is cleared in both branches before the event or error, so the loader
                    // never outlives the call.
                    updateState { it.copy(isLoading = false) }
                    dispatchEvent(InstallmentUiEvent.Completed)
                }
                is Result.Failure -> {
                    updateState { it.copy(isLoading = false) }
                    showError(result.error)
                }
            }
        }
    }

    /**
     * Updates the UI state.
     *
     * @param state Transformation to apply to the current state.
     */
    fun updateState(state: (InstallmentsUiState) -> InstallmentsUiState) {
        // The this qualifier selects the holder, because the parameter is also named state.
        this.state.updateState(state)
    }
}
