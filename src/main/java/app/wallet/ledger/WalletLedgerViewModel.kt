package app.wallet.ledger

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import wallet.ledger.LedgerStateMapper
import ledgerstate.LedgerEvent
import model.LedgerSummary
import app.ui.mvvm.BaseMvvmViewModel
import result.Result2
import app.ui.UiStateHolder
import wallet.usecase.WalletCardsReader
import wallet.usecase.WalletTransactionsReader

class WalletLedgerViewModel(
    private val getWalletLedgerUseCase: WalletTransactionsReader,
    private val getWalletBalanceUseCase: WalletCardsReader,
    private val mapper: LedgerStateMapper
) : BaseMvvmViewModel() {

    private val state = UiStateHolder(LedgerSummary())

    fun getState(): StateFlow<LedgerSummary> = state.getState()

    /**
     * The transform receives the current summary and returns its replacement.
     */
    fun updateState(state: (LedgerSummary) -> LedgerSummary) {
        this.state.updateState(state)
    }
    fun loadBalance() {
        // The loading flag is raised before the coroutine starts, so observers see it at once.
        startLoading()
        launchBlock {
            // The third argument is the ledger's total already shown in state, read when the result
            // arrives rather than when the request started.
            when (val result = getWalletBalanceUseCase.getCards()) {
                is Result2.Success ->
                    dispatchEvent(
                        LedgerEvent.Loaded(
                            result.data.balance,
                            result.data.virtualBalance,
                            getState().value.balance
                        )
                    )

                is Result2.Failure ->
                    showError(result.data)
            }
            // Loading is cleared once the balance request has been handled
            stopLoading()
        }
    }

    private fun loadLedger() {
        startLoading()
        viewModelScope.launch {
            // On success or failure the whole summary is replaced by the mapper's output, so
            // fields set earlier, such as loading, keep only what the mapper puts in.
            when (val result = getWalletLedgerUseCase.getTransactions()) {
                is Result2.Success ->
                    updateState { mapper.toSummary(result.data) }

                is Result2.Failure ->
                    updateState { mapper.errorState() }
            }
        }
    }

    /**
     * Retry and refresh run the same ledger request.
     */
    fun onRetry() = loadLedger()

    fun onRefresh() = loadLedger()

    private fun startLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun stopLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
