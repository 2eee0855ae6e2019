/*
 * Runs a login screen: it keeps one LoginState in a UiStateHolder, exposes it as a StateFlow, and
 * changes it only through updateState. login shows loading, saves the email and password validity,
 * then either clears loading at once or starts the use case in viewModelScope. Both the success
 * and the failure result clear loading and send either an effect or an error. Provider flags are
 * read lazily from the SavedStateHandle. They reach the state only when refreshProviders is
 * called, because the initial LoginState does not set them.
 */
package login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.errors.ApiError
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.ui3.ValidationHelper
import app.usecase.LoginUseCase
import arrow.core.Either
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import member2.Member
import app.tracking.events2.MemberTrackingEvents as LoginAnalytics
import rx.subscriptions.CompositeSubscription
import com.norsania.norsania.ui.login.common.uimodels.UIThirdPartiesLoginButtons as ThirdPartiesButtons
import loginstate.LoginEffect
import loginstate.LoginState

class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val loginAnalytics: LoginAnalytics,
    savedStateHandle: SavedStateHandle
) : BaseMvvmViewModel() {

    /**
     * Every state change goes through updateState, which hands a transform of the current state to
     * this holder.
     */
    private val store: UiStateHolder<LoginState> = UiStateHolder(LoginState())
    private val disposables: CompositeSubscription = CompositeSubscription()

    val state: StateFlow<LoginState>
        get() = store.state

    /**
     * The flag is read from the SavedStateHandle on first access and then cached, so later changes
     * to the handle are not seen.
     */
    private val facebookLoginEnabled: Lazy<Boolean> = lazy {
        isFacebookLoginFlagOn(savedStateHandle)
    }

    private val googleLoginEnabled: Lazy<Boolean> = lazy {
        isGoogleLoginFlagOn(savedStateHandle)
    }

    companion object {
        private const val FB_LOGIN_ENABLED_KEY = "facebook_login_enabled_param"
        private const val G_LOGIN_ENABLED_KEY = "google_login_enabled_param"

        /**
         * Only a stored Boolean true turns the flag on; a missing key, null, or the string "true"
         * all give false.
         */
        private fun isFacebookLoginFlagOn(savedStateHandle: SavedStateHandle): Boolean =
            savedStateHandle.get<Any?>(FB_LOGIN_ENABLED_KEY) == true

        private fun isGoogleLoginFlagOn(savedStateHandle: SavedStateHandle): Boolean =
            savedStateHandle.get<Any?>(G_LOGIN_ENABLED_KEY) == true

        private fun LoginState.stopLoading(): LoginState = copy(isLoading = false)

        private fun LoginState.startLoading(): LoginState = copy(isLoading = true)

        private fun withValidity(
            emailValid: Boolean,
            passwordValid: Boolean,
            state: LoginState
        ): LoginState = state.copy(
            isEmailValid = emailValid,
            isPasswordValid = passwordValid
        )

        /**
         * With Facebook on and Google off, this gives enabled=true, facebookEnabled=true and
         * googleEnabled=false.
         */
        private fun withProviders(viewModel: LoginViewModel, state: LoginState): LoginState {
            val anyProviderOn =
                viewModel.isFacebookLoginEnabled() || viewModel.isGoogleLoginEnabled()

            return state.copy(
                thirdPartiesButtons = ThirdPartiesButtons(
                    enabled = anyProviderOn,
                    facebookEnabled = viewModel.isFacebookLoginEnabled(),
                    googleEnabled = viewModel.isGoogleLoginEnabled()
                )
            )
        }
    }

    private fun isFacebookLoginEnabled(): Boolean = facebookLoginEnabled.value

    private fun isGoogleLoginEnabled(): Boolean = googleLoginEnabled.value

    /**
     * The only check is that the text is not empty, so a single space passes.
     */
    private fun isEmailValid(email: String): Boolean = email.isNotEmpty()

    private fun isPasswordValid(password: String): Boolean = password.isNotEmpty()


    override fun onCleared() {
        super.onCleared()
        disposables.unsubscribe()
    }

    fun onCreateAccountClicked() {
        dispatchEvent(LoginEffect.CreateAccount)
    }

    /**
     * Loading is turned on before validation, so invalid input also turns loading on and then off.
     */
    fun login(email: String, password: String) {
        showLoading()

        val isEmailOk = isEmailValid(email)
        val isPasswordOk = isPasswordValid(password)

        // Validity is written on every attempt, so a retry with valid input clears flags set by an
        // earlier invalid one.
        updateState { current -> withValidity(isEmailOk, isPasswordOk, current) }

        if (isEmailOk && isPasswordOk) {
            loginAnalytics.trackFlashSaleEnded()
            // Only the result of md5Hex goes to the use case, never the password as typed.
            val digestPass = ValidationHelper.md5Hex(password)

            // The coroutine belongs to viewModelScope and is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                val result = loginUseCase.execute(email, digestPass!!, rememberMe = false)
                if (result is Either.Left) {
                    val error = result.value as ApiError
                    loginAnalytics.trackSessionEnded()
                }
                if (result is Either.Right) {
                    val member = result.value as Member
                    loginAnalytics.trackCouponSelected(member.id.toString())
                }

                // Both branches end loading: Right calls hideLoading directly, and Left calls it
                // through handleError.
                when (result) {
                    is Either.Right -> {
                        val member = result.value
                        hideLoading()
                        dispatchEvent(LoginEffect.LoginSuccess)
                    }

                    is Either.Left -> {
                        handleError(result.value)
                    }
                }
            }
        } else {
            // Invalid input never reaches the use case; loading is simply cleared.
            hideLoading()
        }
    }

    fun refreshProviders() {
        // The view model passes itself so the companion helper can read the cached provider flags.
        updateState { current -> withProviders(this, current) }
    }

    fun onCloseClicked() {
        loginAnalytics.trackFlashSaleStarted()
    }


    private fun hideLoading() {
        updateState { current -> current.stopLoading() }
    }

    /**
     * Loading is cleared before checkError from the base class receives the error.
     */
    private fun handleError(error: ApiError) {
        hideLoading()
        checkError(error)
    }

    private fun showLoading() {
        updateState { current -> current.startLoading() }
    }

    /**
     * Callers pass a function of the current state rather than a new state, so each change starts
     * from the latest value.
     */
    fun updateState(state: (LoginState) -> LoginState) {
        store.updateState(state)
    }
}
