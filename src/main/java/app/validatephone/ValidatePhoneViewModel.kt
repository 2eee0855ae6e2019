/*
 * Drives a phone-validation popup. It loads the member's phone into state, requests an SMS code
 * while a countdown runs, validates the code the user enters, and then hides the popup. Every
 * change goes through one UiStateHolder via updateState, and ValidatePhoneStateMapper derives each
 * new state. Each coroutine action runs in launchBlock, sets isLoading before its use case runs
 * and clears it afterwards. Countdown ticks reach the state only after start has been called, and
 * onCleared cancels the timer.
 */
package app.validatephone

import logging.Logger2
import app.member.MemberCounter
import app.tracking5.TrackingEvents
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.ui3.CountdownTimer
import app.usecase.sms.SmsCodeUseCase
import app.usecase.sms.SmsPhoneUseCase
import app.usecase.sms.SmsRequestUseCase
import app.validatephone.uievents.ValidatePhoneEvent

class ValidatePhoneViewModel(
    private val getMemberUseCase: MemberCounter,
    private val requestSMSCodeUseCase: SmsCodeUseCase,
    private val validateSMSCodeUseCase: SmsPhoneUseCase,
    private val hideValidatePhonePopupUseCase: SmsRequestUseCase,
    private val countDownProvider: CountdownTimer,
    private val stateMapper: ValidatePhoneStateMapper,
    private val analytics: TrackingEvents
) : BaseMvvmViewModel() {
    /**
     * This holder is the only source of screen state, and every write goes through updateState.
     */
    private val state = UiStateHolder(ValidatePhoneState())

    fun getState() = state.getState()

    /**
     * Takes a transform that receives the current state and returns the next one, for example
     * updateState { copy(isLoading = true) }.
     */
    fun updateState(state: ValidatePhoneState.() -> ValidatePhoneState) {
        this.state.updateState(state)
    }

    private fun ValidatePhoneState.mapState(): ValidatePhoneState {
        return stateMapper.mapState(this)
    }

    private fun ValidatePhoneState.setLoadingTrue() =
        copy(isLoading = true)

    private fun ValidatePhoneState.clearLoading() =
        copy(isLoading = false)

    private fun setLoading() = updateState { setLoadingTrue() }

    private fun setNotLoading() = updateState { clearLoading() }

    fun start() {
        analytics.trackPopupShown()
        // Each tick from the countdown is written into state through the mapper. Collection begins
        // only once start runs.
        countDownProvider.tickFlow.collectFlow {
                updateState { setCountdown(it) }
        }
        loadMember()
    }

    override fun onCleared() {
        super.onCleared()
        countDownProvider.cancelTimer()
    }

    private fun loadMember() {
        launchBlock {
            setLoading()
            // If fetching the member fails or the member has no phone, the phone field stays as it
            // was, but loading is still cleared.
            getMemberUseCase.getMember().getOrNull()?.phone?.let {
                updateState {
                    withPhoneNumber(it)
                }
            }
            setNotLoading()
        }
    }

    fun requestSmsCode() {
        analytics.trackSmsCodeRequested()
        // The countdown starts before the request is launched and whatever the request's outcome.
        startCountDown()
        launchBlock {
            setLoading()
            // Sends whatever phone number is in the field at this moment, so edits made through
            // onPhoneNumberChanged are included.
            requestSMSCodeUseCase
                .invoke(getState().value.phoneField.value)
                .fold(
                    success = {
                        Logger2.info("SMS code requested successfully")
                        updateState { stateMapper.setSmsRequested(this) }
                    },
                    failure = {
                        Logger2.error("Error requesting SMS code: $it")
                        updateState { stateMapper.setSmsRequestError(this) }
                    },
                )
            setNotLoading()
        }
    }

    private fun startCountDown() {
        // Called on every request, including resends that go through resendSmsCode.
        countDownProvider.startTimer(30)
    }

    fun resetCountDown() {
        countDownProvider.cancelTimer()
        // After cancelling the timer, the whole state is passed through stateMapper.mapState
        // again.
        updateState { mapState() }
    }

    fun resendSmsCode() {
        requestSmsCode()
    }

    fun hideValidatePhonePopup(fromSuccess: Boolean) {
        launchBlock {
            if (fromSuccess) {
                analytics.trackPhoneValidated()
            } else {
                analytics.trackPopupClosed()
            }
            // A failure to hide the popup is only logged, and the dismiss event below is
            // dispatched in both cases.
            hideValidatePhonePopupUseCase().fold(
                success = {
                    Logger2.info("Validate phone popup hidden successfully")
                },
                failure = {
                    Logger2.error("Error hiding validate phone popup: $it")
                },
            )
            dispatchEvent(ValidatePhoneEvent.DismissRequested)
        }
    }

    fun onSmsCodeChanged(smsCode: String) {
        updateState { withSmsCode(smsCode) }
    }

    fun validateSmsCode() {
        launchBlock {
            setLoading()
            // Both the phone and the code are read from the state current when the coroutine runs.
            validateSMSCodeUseCase(
                getState().value.phoneField.value,
                getState().value.smsCodeField.value,
            ).fold(
                success = {
                    Logger2.info("SMS code validated successfully")
                    updateState { stateMapper.setSmsValidated(this) }
                },
                failure = {
                    Logger2.error("Error validating SMS code: $it")
                    updateState { stateMapper.setSmsValidationError(it, this) }
                },
            )
            setNotLoading()
        }
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        updateState { withPhoneNumber(phoneNumber) }
    }

    companion object

    /**
     * Each of these helpers hands the receiver state to stateMapper so it can be used inside
     * updateState blocks.
     */
    private fun ValidatePhoneState.setCountdown(second: Int) =
        stateMapper.setCountdown(second, this)

    private fun ValidatePhoneState.withPhoneNumber(phoneNumber: String) =
        stateMapper.withPhoneNumber(phoneNumber, this)

    private fun ValidatePhoneState.withSmsCode(smsCode: String) =
        stateMapper.withSmsCode(smsCode, this)
}
