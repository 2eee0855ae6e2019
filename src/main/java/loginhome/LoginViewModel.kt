/*
 * Drives a login home screen. onAuthCompleted loads a background banner, watches the Facebook and
 * Google availability flags to build the third-party button state, and tries an automatic login
 * from stored credentials. Provider sign-in results arrive through the ThirdPartyCallback methods.
 * A provider login either fetches the member directly or, after a blocked-account error, checks,
 * links or associates the account. Both provider and credential logins end in
 * completeThirdPartyLogin, which tracks the member and dispatches GoToMain. All UI state sits in
 * one UiStateHolder changed through copy lambdas, and navigation goes out through dispatchEvent.
 */
package loginhome

import app.tracking.events2.MemberTrackingEvents as LoginAnalytics
import app.tracking.events2.AuthTrackingEvents as ThirdPartyLoginAnalytics
import app.tracking.events2.PasswordTrackingEvents as ThirdPartyRegisterAnalytics
import androidx.activity.result.ActivityResult
import android.os.Handler
import android.os.Looper
import arrow.core.Either
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import androidx.lifecycle.viewModelScope
import com.norsania.br.R
import app.errors.AccountError
import app.errors.ApiError
import feature.usecase.FetchFeatureUseCase
import firebase.ObserveConfigSource
import firebase.ObserveStateSource
import kotlinx.coroutines.launch
import timber.log.Timber
import app.login2.LoginEvent
import app.login2.UILoginHomeState as UiLoginHomeState
import app.member.MemberSearcher
import member2.Member
import app.criteo.TrackingUseCase
import app.model.LoginUserModel
import app.model.SocialLogin
import app.ui.mvvm.BaseMvvmViewModel
import result.Result2 as Result
import app.membership2.Screen
import thirdparty.ThirdPartyCallback
import com.norsania.norsania.ui.login.common.uimodels.UIThirdPartiesLoginButtons as ThirdPartiesButtons
import app.ui.UiStateHolder
import app.usecase.LoadDefaultUseCase
import app.usecase.LoadPairUseCase
import app.usecase.LoadRangeUseCase
import app.usecase.LoginUseCase
import app.usecase.SearchUseCase
import app.usecase.UpdateUseCase

class LoginViewModel(
    private val getAutoLoginDataUseCase: LoadDefaultUseCase,
    private val saveAutoLoginDataUseCase: UpdateUseCase,
    private val isFacebookEnabledUseCase: ObserveConfigSource,
    private val isGoogleEnabledUseCase: ObserveStateSource,
    private val loginThirdPartyUseCase: LoadRangeUseCase,
    private val getAccountThirdPartyUseCase: LoadPairUseCase,
    private val addAccountThirdPartyUseCase: SearchUseCase,
    private val getMemberTrackingUseCase: TrackingUseCase,
    private val loginUseCase: LoginUseCase,
    private val retrieveMemberUseCase: MemberSearcher,
    private val getImageBannerByFeatureUseCase: FetchFeatureUseCase,
    private val loginAnalytics: LoginAnalytics,
    private val thirdPartyLoginAnalytics: ThirdPartyLoginAnalytics,
    private val thirdPartyRegisterAnalytics: ThirdPartyRegisterAnalytics
) : BaseMvvmViewModel(), ThirdPartyCallback {

    /**
     * The only UI state; every change goes through updateState, which replaces it with a copied
     * value.
     */
    private val state = UiStateHolder(UiLoginHomeState())

    /**
     * Holds the flag subscription from observeThirdPartyEnabled so onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()
    private val subscriptions = CompositeSubscription()

    /**
     * A failed fetch is logged but still reaches the update, so a null banner leaves
     * backgroundImageUrl null.
     */
    private suspend fun loadBanner() {
        val result = getImageBannerByFeatureUseCase(Screen.Login)
        if (result is Result.Failure) Timber.e(result.error.toString())
        val banner = result.getOrNull()
        updateState { it.copy(backgroundImageUrl = banner?.image) }
    }

    /**
     * zipWith pairs the nth Facebook value with the nth Google value, so nothing is emitted until
     * both sources have emitted; Facebook true then Google false yields (true, false). The
     * scheduler posts each result to the main looper, so state updates run on the main thread.
     */
    private fun observeThirdPartyEnabled() {
        showLoading()
        disposables.add(
            isFacebookEnabledUseCase.observeConfig()
                .zipWith(isGoogleEnabledUseCase.observeState()) { isFacebookEnabled, isGoogleEnabled ->
                    isFacebookEnabled to isGoogleEnabled
                }
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe(
                    { updateThirdPartyEnabled(it) },
                    { logError(it) }
                )
        )
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * When stored credentials exist, loginWithCredentials takes over the loading state; otherwise
     * the spinner is cleared here.
     */
    private fun checkAutoLogin() {
        viewModelScope.launch {
            showLoading()
            val loginDataResult = getAutoLoginDataUseCase.execute()
            val loginData = loginDataResult.getOrNull()
            if (loginData != null) loginWithCredentials(loginData)
            else hideLoading()
        }
    }

    /**
     * Missing data, extras or key all yield an empty string instead of null.
     */
    private fun getEmailFromResult(result: ActivityResult): String =
        result.data?.extras?.getString("EXTRA_REGISTER_MEMBER_EMAIL") ?: ""

    private fun getPasswordFromResult(result: ActivityResult): String =
        result.data?.extras?.getString("EXTRA_REGISTER_MEMBER_PASSWORD") ?: ""

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Shared error exit: the spinner is cleared before the error reaches checkError.
     */
    private fun handleError(error: ApiError) {
        hideLoading()
        checkError(error)
    }

    override fun onRegisterComplete(authData: SocialLogin) {
        hideLoading()
        thirdPartyLoginAnalytics.trackSignupResult(authData)
        dispatchEvent(LoginEvent.ThirdPartyLoginCancelled)
    }

    /**
     * Success passes the returned member id on to onThirdPartyRegistered; failure goes to
     * handleThirdPartyError, which picks a recovery by error type.
     */
    override fun onThirdPartyLogin(authData: SocialLogin) {
        viewModelScope.launch {
            showLoading()
            when (val result = loginThirdPartyUseCase.execute(authData.provider, authData.token)) {
                is Result.Success -> onThirdPartyRegistered(authData, result.value.id)
                is Result.Failure -> handleThirdPartyError(authData, result.error)
            }
        }
    }

    /**
     * The error code only records which provider failed, chosen by the SocialLogin subtype.
     */
    override fun onThirdPartyError(authData: SocialLogin, exception: Exception) {
        hideLoading()
        thirdPartyLoginAnalytics.trackLoginResult(authData)
        val errorCode = when (authData) {
            is SocialLogin.FacebookToken -> "third_party_login_facebook_error"
            is SocialLogin.GoogleToken -> "third_party_login_google_error"
        }
        handleError(ApiError.ErrorCodeError(message = errorCode, errors = emptyList()))
    }

    /**
     * GoToMain is dispatched after tracking whichever way it ends; a tracking failure goes through
     * onLoginError first, so the error is shown and navigation still happens.
     */
    private fun completeThirdPartyLogin(member: Member) {
        viewModelScope.launch {
            when (val trackingResult = getMemberTrackingUseCase.track()) {
                is Result.Success -> loginAnalytics.trackMemberCreated(member, trackingResult.value)
                is Result.Failure -> onLoginError(trackingResult.error)
            }
            dispatchEvent(LoginEvent.GoToMain)
        }
    }

    /**
     * Receives the registration result values, which are empty strings when the extras were
     * missing.
     */
    private fun saveAutoLoginData(email: String, password: String) {
        viewModelScope.launch {
            saveAutoLoginDataUseCase.execute(email, password)
            // The stored-login check runs once the credentials are saved
            checkAutoLogin()
        }
    }

    /**
     * Right carries the member into completion; Left carries an ApiError into the error path.
     */
    private fun retrieveMember() {
        viewModelScope.launch {
            when (val result = retrieveMemberUseCase.searchMembers()) {
                is Either.Right -> completeThirdPartyLogin(result.value)
                is Either.Left -> handleError(result.value)
            }
        }
    }

    private fun loginWithCredentials(loginUserModel: LoginUserModel) {
        viewModelScope.launch {
            showLoading()
            // A null email or password fails at once with a fixed error resource, and no login
            // request is made.
            if (loginUserModel.email == null || loginUserModel.password == null) {
                handleError(ApiError.ErrorCodeError(errorCode = R.string.msg0200012))
                return@launch
            }
            val result = loginUseCase.execute(
                loginUserModel.email ?: "",
                loginUserModel.password ?: "",
                true
            )
            // Analytics are recorded before branching: a failure logs trackSessionCleared, a
            // success logs trackCouponSelected with the member id as text.
            if (result is Either.Left) loginAnalytics.trackSessionCleared()
            if (result is Either.Right) loginAnalytics.trackCouponSelected(result.value.id.toString())
            when (result) {
                is Either.Right -> {
                    Timber.d("Login successful")
                    completeThirdPartyLogin(result.value)
                }
                is Either.Left -> {
                    hideLoading()
                    handleError(result.value)
                }
            }
        }
    }

    private fun onLoginError(error: ApiError) {
        hideLoading()
        loginAnalytics.trackSessionCleared()
        handleError(error)
    }

    /**
     * Provider error path: clear the spinner, record the logout result, then show the error.
     */
    private fun onThirdPartyErrorHandled(authData: SocialLogin, error: ApiError) {
        hideLoading()
        thirdPartyLoginAnalytics.trackLogoutResult(authData)
        handleError(error)
    }

    /**
     * Asks the UI to sign out of the provider that produced authData.
     */
    private fun sendThirdPartyAuthAction(authData: SocialLogin) {
        dispatchEvent(LoginEvent.ThirdPartyLogout(authData))
    }

    /**
     * Links the provider account to an existing email. Success fetches the member; failure is only
     * logged and signs out of the provider, without showing an error.
     */
    private suspend fun addThirdPartyAccount(authData: SocialLogin, email: String) {
        val result = addAccountThirdPartyUseCase.execute(authData.provider, authData.token, email)
        if (result is Result.Failure) thirdPartyRegisterAnalytics.trackPasswordResult(authData)
        if (result is Result.Success) thirdPartyRegisterAnalytics.trackPasswordChanged(authData, result.value.id)
        when (result) {
            is Result.Success -> retrieveMember()
            is Result.Failure -> {
                Timber.e("Error adding account by ThirdParty ${result.error}")
                sendThirdPartyAuthAction(authData)
            }
        }
    }

    /**
     * Reached only after a blocked-account login error. An existing link fetches the member, an
     * email match links the account, and an unknown account opens the associate flow with the
     * provider and token. Any other error signs out of the provider and shows the error.
     */
    private fun checkThirdPartyAccount(authData: SocialLogin) {
        viewModelScope.launch {
            when (val result = getAccountThirdPartyUseCase.execute(authData.provider, authData.token)) {
                is Result.Success -> retrieveMember()
                is Result.Failure -> when (val throwable = result.error) {
                    is AccountError.AccountEmailMatchError -> addThirdPartyAccount(authData, throwable.email)
                    is AccountError.AccountUnknownError -> {
                        hideLoading()
                        dispatchEvent(LoginEvent.GoToStartAssociateAccounts(
                                provider = authData.provider,
                                token = authData.token)
                        )
                    }
                    else -> {
                        sendThirdPartyAuthAction(authData)
                        handleError(throwable)
                    }
                }
            }
        }
    }

    /**
     * Records the timed login with the member id before fetching the member.
     */
    private fun onThirdPartyRegistered(authData: SocialLogin, memberId: Long) {
        thirdPartyLoginAnalytics.trackAuthTimed(authData, memberId)
        retrieveMember()
    }

    /**
     * A blocked account is checked instead of shown as an error; an ErrorCodeError is only shown;
     * any other error is shown and also signs out of the provider.
     */
    private fun handleThirdPartyError(authData: SocialLogin, error: ApiError) {
        when (error) {
            is AccountError.AccountBlockedError -> checkThirdPartyAccount(authData)
            is ApiError.ErrorCodeError -> onThirdPartyErrorHandled(authData, error)
            else -> {
                onThirdPartyErrorHandled(authData, error)
                sendThirdPartyAuthAction(authData)
            }
        }
    }

    /**
     * loadBanner suspends, so the banner finishes loading before the flag subscription and the
     * auto-login check start.
     */
    fun onAuthCompleted() {
        viewModelScope.launch {
            loadBanner()
            observeThirdPartyEnabled()
            checkAutoLogin()
        }
    }

    private fun retryRetrieveMember() {
        retrieveMember()
    }

    fun onRegisterButtonClicked() {
        onRegisterClick()
    }

    fun onLoginButtonClicked() {
        onLoginClick()
    }

    /**
     * Logs an analytics event and starts a Facebook provider login; onRegisterButtonClicked and
     * result code 8801 both route here.
     */
    private fun onRegisterClick() {
        thirdPartyLoginAnalytics.trackFlashSaleBanner()
        dispatchEvent(LoginEvent.ThirdPartyLogin(SocialLogin.FacebookToken()))
    }

    /**
     * Logs an analytics event and starts a Google provider login; onLoginButtonClicked and result
     * code 8802 both route here.
     */
    private fun onLoginClick() {
        thirdPartyLoginAnalytics.trackFlashSaleCheckout()
        dispatchEvent(LoginEvent.ThirdPartyLogin(SocialLogin.GoogleToken()))
    }

    /**
     * Passes a snapshot of the current provider flags to the email login screen.
     */
    fun onLoginSubmit() {
        val buttons = getState().value.thirdPartiesButtons
        dispatchEvent(
            LoginEvent.GoToLoginEmail(
                isFacebookLoginEnabled = buttons.facebookEnabled,
                isGoogleLoginEnabled = buttons.googleEnabled
            )
        )
    }

    /**
     * Passes a snapshot of the current provider flags to the register screen.
     */
    fun onRegisterSubmit() {
        val buttons = getState().value.thirdPartiesButtons
        dispatchEvent(
            LoginEvent.GoToRegister(
                isFacebookLoginEnabled = buttons.facebookEnabled,
                isGoogleLoginEnabled = buttons.googleEnabled
            )
        )
    }

    /**
     * enabled is true when at least one provider is on: (false, true) gives enabled true, facebook
     * false, google true; (false, false) gives enabled false.
     */
    private fun updateThirdPartyEnabled(pair: Pair<Boolean, Boolean>) {
        val (isFacebookOn, isGoogleOn) = pair
        updateState {
            it.copy(
                thirdPartiesButtons = ThirdPartiesButtons(
                    enabled = isFacebookOn || isGoogleOn,
                    facebookEnabled = isFacebookOn,
                    googleEnabled = isGoogleOn
                )
            )
        }
    }

    fun getState() = state.getState()

    fun updateState(state: (UiLoginHomeState) -> UiLoginHomeState) {
        this.state.update(state)
    }

    /**
     * Disposing the flag subscription stops main-thread state updates once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        subscriptions.unsubscribe()
    }

    /**
     * Routes a screen result by its result code; codes not listed are ignored, and 8805 and 8806
     * both fetch the member again.
     */
    fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            8801 -> onRegisterClick()
            8802 -> onLoginClick()
            8803 -> onRegisterResult(result)
            8804 -> Timber.w("Register action was cancelled by the user.")
            8805 -> retryRetrieveMember()
            8806 -> retrieveMember()
        }
    }

    /**
     * Stores the credentials handed back by registration and then runs the stored-login check.
     */
    private fun onRegisterResult(result: ActivityResult) {
        val email = getEmailFromResult(result)
        val password = getPasswordFromResult(result)
        saveAutoLoginData(email, password)
    }

}
