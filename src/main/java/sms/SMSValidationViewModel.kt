/*
 * Drives SMS verification. It requests a code for the phone number held in SavedStateHandle, runs
 * a countdown that locks the resend link, and enables submit while the validator accepts the typed
 * code. It then sends that code to the validation use case. All UI state lives in one
 * UiStateHolder, exposed as uiState, and every change is a copy of the previous state made through
 * updateState. The screen calls initialize and then routes gestures through onUIAction, and
 * outcomes leave as SmsEvent values through dispatchEvent.
 */
package sms

import androidx.lifecycle.SavedStateHandle

import ui.graphics.UiText
import app.errors.ApiError
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.ui3.CountdownTimer
import app.usecase.sms.SmsCodeUseCase
import app.usecase.sms.SmsPhoneUseCase
import com.norsania.br.R
import kotlinx.coroutines.flow.StateFlow
import result.Result2
import sms.uievents.SmsEvent
import sms.uievents.SmsValidationState
import sms.uievents.UISMSValidationAction
import validation.SmsCodeValidator

class SMSValidationViewModel(
    private val requestSMSCodeUseCase: SmsCodeUseCase,
    private val validateSMSCodeUseCase: SmsPhoneUseCase,
    private val countDownProvider: CountdownTimer,
    private val validator: SmsCodeValidator,
    savedStateHandle: SavedStateHandle
) : BaseMvvmViewModel(){

    companion object {
        /**
         * Passed to startTimer on every code request, so each resend restarts the lock from this
         * same value.
         */
        const val DELAY_MILLIS = 30
    }

    private val uiStateHolder: UiStateHolder<SmsValidationState> = UiStateHolder(SmsValidationState())

    /**
     * Read on first use from the "phone" key. A missing key yields an empty string, which is still
     * passed to both use cases.
     */
    private val phone: String by lazy {
        savedStateHandle.get<String>("phone") ?: ""
    }

    val uiState: StateFlow<SmsValidationState>
        get() = uiStateHolder.state

    override fun onCleared() {
        countDownProvider.cancelTimer()
        super.onCleared()
    }

    /**
     * Kept only in memory, so the guard lasts as long as this view model instance.
     */
    private var initialized = false

    /**
     * Observation starts before the first request so the first tick is not missed. Runs once per
     * view model, so a view created again (e.g. after rotation) asks no second code.
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        startObserveCountdownProvider()
        requestCode()
    }

    /**
     * The timer starts before the request is launched, so the resend link locks at once. On
     * failure an error event is sent and the countdown is cancelled. Loading is hidden afterwards
     * on both success and failure.
     */
    fun requestCode() {
        startCountdownProvider()
        launchBlock {
            showLoading()
            requestSMSCodeUseCase(phone).onFailure {
                dispatchEvent(SmsEvent.ShowError(body = R.string.msg0600014))
                countDownProvider.cancelTimer()
            }
            hideLoading()
        }
    }

    private fun startCountdownProvider() {
        countDownProvider.startTimer(DELAY_MILLIS)
    }

    fun startObserveCountdownProvider() {
        // Example: a tick of 12 shows the timer text with 12 and disables the link. A tick of 0
        // switches to the plain resend text and enables it.
        countDownProvider.tickFlow.collectFlow { seconds ->
            updateState {
                it.copy(
                    secondaryButtonState = if (seconds == 0) {
                        it.secondaryButtonState.copy(
                            title = UiText.ResourceText(R.string.sms_validation_resend_text),
                            enabled = true
                        )
                    } else {
                        it.secondaryButtonState.copy(
                            title = UiText.ResourceText(R.string.sms_validation_resend_timer, seconds),
                            enabled = false
                        )
                    }
                )
            }
        }
    }

    fun onUIAction(action: UISMSValidationAction) {
        when (action) {
            UISMSValidationAction.ResendCode -> onResendCode()
            UISMSValidationAction.Submit -> validateCode()
            is UISMSValidationAction.CodeChanged -> onCodeChanged(action.value)
        }
    }

    private fun onResendCode() {
        // Disables the link immediately instead of waiting for the first tick, so a quick second
        // tap cannot start another request.
        updateState { it.copy(secondaryButtonState = it.secondaryButtonState.copy(enabled = false)) }
        requestCode()
    }

    private fun onCodeChanged(code: String) {
        updateState {
            val codeState = it.code.copy(value = code)
            it.copy(
                actionButtonState = it.actionButtonState.copy(enabled = validator.isValid(code, it.code.maxLength)),
                code = codeState
            )
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    fun updateState(state: (SmsValidationState) -> SmsValidationState) {
        uiStateHolder.updateState(state)
    }

    private fun validateCode() {
        launchBlock {
            showLoading()
            // The code is read from the current state when the coroutine runs, not when Submit was
            // tapped.
            when (val result = validateSMSCodeUseCase(phone, uiState.value.code.value)) {
                is Result2.Success -> {
                    dispatchEvent(SmsEvent.Done)
                }
                is Result2.Failure -> {
                    onError(result.error)
                }
            }
            hideLoading()
        }
    }

    private fun onError(error: ApiError) {
        when (error) {
            // A wrong code and too many attempts get their own messages. Every other error goes to
            // checkError.
            ApiError.UnauthorizedError -> dispatchEvent(SmsEvent.ShowError(text = R.string.sms_error_wrong_code_title, body = R.string.sms_error_wrong_code_text))
            ApiError.TooManyRequestsError -> dispatchEvent(SmsEvent.ShowError(body = R.string.sms_error_max_code_attempt_text))
            else -> checkError(error)
        }
    }
}
