/*
 * Drives a login screen that links a third-party sign-in to an account, either with email and
 * password or on its own, behind a terms-and-conditions check. The provider name and token are
 * read lazily from the saved state handle. Each public action sets a loading flag, validates the
 * current UI state and then calls the add-account use case inside viewModelScope. One outcome of
 * that call records provider-specific analytics and then searches members, dispatching a loaded or
 * missing event; the other records failure analytics, clears loading and hands the error to
 * checkError.
 */
package app.login.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model.enums.SocialProvider as ThirdPartyProviderType
import kotlinx.coroutines.launch
import timber.log.Timber
import app.member.MemberSearcher
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.login.associate.uimodels.UIAssociateAccountsEvent
import com.norsania.norsania.ui.login.associate.uimodels.UIAssociateAccountsState
import com.norsania.norsania.ui.login.associate.uimodels.UIAssociateAccountsValidationState
import tracking.ThirdPartyAnalytics
import app.ui.UiStateHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.usecase.SearchUseCase

class LoginViewModel(
    private val addAccountThirdPartyUseCase: SearchUseCase,
    private val retrieveMemberUseCase: MemberSearcher,
    private val analytics: ThirdPartyAnalytics,
    savedStateHandle: SavedStateHandle,
) : BaseMvvmViewModel() {

    /**
     * All UI state flows through this one holder, and every change is a copy-style reducer passed
     * to updateState.
     */
    private val stateHolder = UiStateHolder(initialState = UIAssociateAccountsState())
    private val disposables = CompositeDisposable()

    /**
     * Read from the saved state only on first use and then cached; an absent key yields an empty
     * string, which is still sent to the use case.
     */
    private val thirdPartyToken: String by lazy {
        tokenFromSavedState(savedStateHandle)
    }
    /**
     * Compared with the FACEBOOK and GOOGLE values to choose analytics calls; any other value,
     * including the empty string from a missing key, records no analytics.
     */
    private val thirdPartyProvider: String by lazy {
        providerFromSavedState(savedStateHandle)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun loginWithEmail(email: String, password: String) {
        showLoading()
        viewModelScope.launch {
            // Checks run in order, so with terms unchecked and an empty email the user sees
            // NO_TERMS_AND_CONDITIONS_CHECKED, not the required-fields error. Each validation
            // failure resets the isLoading flag that showLoading set just before.
            val state = getState().value
            if (!state.termsChecked) {
                updateState { copy(formError = UIAssociateAccountsValidationState.NO_TERMS_AND_CONDITIONS_CHECKED, isLoading = false) }
            } else if (email.isEmpty() || password.isEmpty()) {
                updateState { copy(formError = UIAssociateAccountsValidationState.REQUIRED_USER_PASSWORD_FIELDS, isLoading = false) }
            } else {
                addAccountThirdParty(token = thirdPartyToken, email = email, password = password)
            }
        }
    }

    fun registerWithThirdParty() {
        showLoading()
        viewModelScope.launch {
            val state = getState().value
            if (state.termsChecked) {
                addAccountThirdParty(token = thirdPartyToken)
            } else {
                updateState { copy(formError = UIAssociateAccountsValidationState.NO_TERMS_AND_CONDITIONS_CHECKED, isLoading = false) }
            }
        }
    }

    fun getState() = stateHolder.getState()

    /**
     * Clearing formError here removes a stale terms error as soon as the box changes.
     */
    fun onTermsChecked(isChecked: Boolean) = updateState { copy(termsChecked = isChecked, formError = null) }

    fun updateState(state: UIAssociateAccountsState.() -> UIAssociateAccountsState) = stateHolder.updateState(state)

    private fun tokenFromSavedState(savedStateHandle: SavedStateHandle) =
        savedStateHandle.get<String>("THIRD_PARTY_TOKEN_PARAM").orEmpty()

    private fun providerFromSavedState(savedStateHandle: SavedStateHandle) =
        savedStateHandle.get<String>("THIRD_PARTY_PROVIDER_PARAM").orEmpty()

    /**
     * Email and password default to empty strings, so registerWithThirdParty sends only the
     * provider and token.
     */
    private suspend fun addAccountThirdParty(token: String, email: String = "", password: String = "") {
        addAccountThirdPartyUseCase.execute(thirdPartyProvider, token, email, password)
            .fold({ thirdPartyMember ->
                    if (thirdPartyProvider == ThirdPartyProviderType.FACEBOOK.value) {
                        analytics.trackFacebookSuccess(thirdPartyMember.id)
                    } else if (thirdPartyProvider == ThirdPartyProviderType.GOOGLE.value) {
                        analytics.trackGoogleSuccess(thirdPartyMember.id)
                    }

                    fetchMemberData()
                },{ error ->
                    if (thirdPartyProvider == ThirdPartyProviderType.FACEBOOK.value) {
                        analytics.trackFacebookFailure()
                    } else if (thirdPartyProvider == ThirdPartyProviderType.GOOGLE.value) {
                        analytics.trackGoogleFailure()
                    }

                    Timber.e("Error adding account by ThirdParty $error")
                    // Loading is reset only in this branch; the other branch leaves isLoading true
                    // unless the member search takes its left path.
                    updateState { copy(isLoading = false) }
                    checkError(error)
                })
    }

    private fun fetchMemberData() {
        // Launched as a separate coroutine, so addAccountThirdParty returns before the member
        // search finishes.
        viewModelScope.launch {

            retrieveMemberUseCase.searchMembers()
                .fold(ifRight = {
                    dispatchEvent(UIAssociateAccountsEvent.MemberLoaded)
                }, ifLeft = {
                    Timber.e("UserData returns member without Email & Password")
                    updateState { copy(isLoading = false) }
                    dispatchEvent(UIAssociateAccountsEvent.MemberMissing)
                })
        }
    }

    /**
     * Also clears formError, so a previous validation message disappears when a new attempt
     * starts.
     */
    private fun showLoading() = updateState { copy(isLoading = true, formError = null) }
}
