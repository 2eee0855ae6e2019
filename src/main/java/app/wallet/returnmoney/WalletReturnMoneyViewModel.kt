/*
 * Keeps the editable state of the return-money form and sends it once every field passes
 * validation. Each field update method replaces one field with a fresh, unvalidated
 * UIFieldValidation and turns null text into an empty string. submit writes the validator's result
 * for all six fields into state and reads that state back. Only if allValid accepts it does submit
 * show loading and launch a coroutine that maps the fields plus transactionAmount into a request
 * for updateCard. Success hides loading and dispatches BasketStatusCode.Success, failure hides
 * loading and shows the error, and every change to the form state goes through updateState.
 */
package app.wallet.returnmoney

import androidx.lifecycle.viewModelScope
import app.errors.ApiError
import result.Result2 as Result
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.wallet.WalletReturnValidator
import app.wallet.returnmoney.mapper.WalletReturnMapper
import ui.wallet.returnmoney.UIFieldValidation
import app.wallet.returnmoney.model.BasketStatusCode
import ui.wallet.returnmoney.UIWalletReturnMoneyState
import wallet.usecase.WalletCardUpdater
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WalletReturnMoneyViewModel(
    private val returnWalletMoneyUseCase: WalletCardUpdater,
    private val validator: WalletReturnValidator,
    private val mapper: WalletReturnMapper,
    private val transactionAmount: Float,
    private val virtualAmount: Float,
    private val totalAmount: String?,
) : BaseMvvmViewModel() {

    private val stateHolder = UiStateHolder(UIWalletReturnMoneyState())
    val stateFlow: StateFlow<UIWalletReturnMoneyState>
        get() = stateHolder.state

    fun updateName(name: String?) {
        updateState { state ->
            state.copy(name = UIFieldValidation(name.orEmpty()))
        }
    }

    fun updateSurname(surname: String?) {
        updateState { state ->
            state.copy(surnames = UIFieldValidation(surname.orEmpty()))
        }
    }

    fun updateCpf(cpf: String?) {
        updateState { state ->
            state.copy(cpfNumber = UIFieldValidation(cpf.orEmpty()))
        }
    }

    fun updateBankNumber(bankNumber: String?) {
        updateState { state ->
            state.copy(bankNumber = UIFieldValidation(bankNumber.orEmpty()))
        }
    }

    fun updateAgencyNumber(agencyNumber: String?) {
        updateState { state ->
            state.copy(agencyNumber = UIFieldValidation(agencyNumber.orEmpty()))
        }
    }

    fun updateAccountNumber(accountNumber: String?) {
        updateState { state ->
            state.copy(accountNumber = UIFieldValidation(accountNumber.orEmpty()))
        }
    }

    fun submit() {
        // Each field is replaced with the validator's result, and the surnames field reuses the
        // validateName rule.
        updateState { state ->
            state.copy(
                bankNumber = validator.validateBankNumber(state.bankNumber.value),
                accountNumber = validator.validateAccountNumber(state.accountNumber.value),
                agencyNumber = validator.validateAgencyNumber(state.agencyNumber.value),
                cpfNumber = validator.validateCpf(state.cpfNumber.value),
                name = validator.validateName(state.name.value),
                surnames = validator.validateName(state.surnames.value)
            )
        }
        // result is a local snapshot that both allValid and the mapping inside the coroutine use,
        // so edits made while the request runs don't change what is sent.
        val result = stateFlow.value
        val allFieldsAreValid = validator.allValid(
            result.bankNumber,
            result.accountNumber,
            result.agencyNumber,
            result.cpfNumber,
            result.name,
            result.surnames,
        )
        // If any field fails, submit stops here with only the validated fields written to state
        // and no loading shown.
        if (allFieldsAreValid) {
            showLoading()
            viewModelScope.launch {
                // Uses the same validated snapshot of the form
                val walletReturn = mapper.toWalletReturn(
                    transactionAmount,
                    result.bankNumber.value,
                    result.accountNumber.value,
                    result.agencyNumber.value,
                    result.cpfNumber.value,
                    result.name.value,
                    result.surnames.value,
                )
                // This result shadows the form snapshot, so inside the when it is the use case's
                // outcome, not the form.
                when (val result = returnWalletMoneyUseCase.updateCard(walletReturn)) {
                    is Result.Success -> {
                        hideLoading()
                        dispatchEvent(BasketStatusCode.Success)
                    }
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }

    fun recalculate() {
        // The current state is not passed to the mapper, so the new state is built only from the
        // three constructor amounts.
        updateState {
            mapper.toFormState(
                transactionAmount = transactionAmount,
                virtualAmount = virtualAmount,
                totalAmount = totalAmount
            )
        }
    }

    //region LOADING

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    //endregion

    fun updateState(state: (UIWalletReturnMoneyState) -> UIWalletReturnMoneyState) {
        // Because this method is public, code outside the view model can also change the form
        // state directly.
        stateHolder.updateState(state)
    }

    private fun handleError(error: ApiError) {
        // Loading is cleared before the error is shown, so a failed request does not leave
        // isLoading true.
        hideLoading()
        showError(error)
    }
}
