/*
 * Holds the forgot-password screen's state in one StateFlow and turns a send request into a
 * one-off event. Typing updates the field and the button's enabled flag together. A click raises
 * the loading flag, runs the use case, lowers the flag, then dispatches Success or Error with the
 * failure.
 */
package viewmodel

import app.ui.mvvm.BaseMvvmViewModel
import app.ui3.ValidationHelper
import app.usecase.LoadItemUseCase
import arrow.core.Either
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.forgotpassword.ForgotPasswordEvent
import ui.forgotpassword.UiForgotPasswordState

/**
 * Forgot-password screen: the send button is enabled only for a valid e-mail; sending asks the
 * backend to mail a reset link for it.
 */
class ForgotPasswordViewModel(
    private val forgotPasswordUseCase: LoadItemUseCase,
) : BaseMvvmViewModel() {

    private val state = MutableStateFlow(UiForgotPasswordState())
    val uiState: StateFlow<UiForgotPasswordState> = state.asStateFlow()

    fun onEmailInputChange(email: String) {
        state.update {
            // Both fields change in one update, so the button never lags behind the text; an
            // invalid address is still stored.
            it.copy(
                emailInput = it.emailInput.copy(value = email),
                sendButton = it.sendButton.copy(enabled = ValidationHelper.isValidEmail(email)),
            )
        }
    }

    fun onForgotPasswordClicked(email: String) {
        state.update { it.copy(isLoading = true) }
        launchBlock {
            val result = forgotPasswordUseCase.execute(email)
            // The flag drops before the event goes out, so whatever reacts to Success or Error
            // already sees loading off.
            state.update { it.copy(isLoading = false) }
            when (result) {
                is Either.Right<*> -> dispatchEvent(ForgotPasswordEvent.Success)
                is Either.Left<*> -> dispatchEvent(ForgotPasswordEvent.Error(result.value as app.errors.ApiError))
                else -> Unit
            }
        }
    }
}
