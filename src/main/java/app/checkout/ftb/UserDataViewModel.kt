/*
 * Drives a checkout user-data form by copying the delegated member store's form state into a
 * FormAddressState holder and turning the store's effects into submissions, navigation or error
 * sheets. Submitting member data switches the loading flag on, then calls the member updater. On
 * success it refreshes the basket for analytics and navigates on with the name, phone and cpf. On
 * failure it hands the ApiError to handleResult. Collectors are bound in init, so state and events
 * flow from construction on, while ensureLoaded starts the first member fetch only once.
 */
package app.checkout.ftb

import androidx.lifecycle.viewModelScope
import errorsheet.ErrorBottomSheetDelegate
import app.basket8.RefreshBasket
import app.checkout.ftb.address.FormAddressState
import app.checkout.ftb.address.FormEffect
import app.checkout.ftb.address.FormNavigation
import app.member.MemberUpdater
import app.membership.MemberStore
import app.errors.ApiError
import arrow.core.Either
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import checkout.analytics.CheckoutTracker
import member2.MemberDataRequest
import user.dataform.MemberEffect
import user.dataform.UserDataFormState

class UserDataViewModel(
    private val setRequiredMemberUseCase: MemberUpdater,
    private val analytics: CheckoutTracker,
    private val getBasketBusinessTypeUseCase: RefreshBasket,
    errorBottomSheetDelegate: ErrorBottomSheetDelegate,
    userDataDelegate: MemberStore
) : BaseMvvmViewModel(),
    ErrorBottomSheetDelegate by errorBottomSheetDelegate,
    MemberStore by userDataDelegate {

    // Guards the user data load so it only runs once
    private var loaded = false
    /**
     * Holds the single UI state; every helper below goes through updateState, so each change
     * produces a copy of the current value.
     */
    private val uiState = UiStateHolder(FormAddressState())
    val stateFlow get() = uiState.state

    init {
        bindCollectors()
    }

    fun bindCollectors() {
        // Both flows come from the delegated MemberStore, so its form state and effects reach this
        // view model as soon as it is constructed.
        collectFlow(state, ::onFormState)
        collectFlow(events, ::onFormEvent)
    }

    /**
     * Routes each store effect: ShowError carries member data and starts a submission, ShowResult
     * navigates with its value, and both ShowGenericError and NavigateNext open the error sheet.
     */
    fun onFormEvent(event: MemberEffect) =
        when (event) {
            is MemberEffect.ShowError -> submitMemberData(event.memberData)
            is MemberEffect.ShowResult -> emitNavigation(FormNavigation.Result(event.value))
            is MemberEffect.ShowGenericError -> showError(event.error)
            is MemberEffect.NavigateNext -> showError(event.message)
        }

    fun onFormState(state: UserDataFormState) {
        // The order matters: the form data is copied in first, then the button's enabled flag is
        // taken from isValid().
        updateState { withMemberData(state, it) }
        updateState { withBasketType(it) }
    }

    fun submitMemberData(memberData: MemberDataRequest) {
        launchBlock {
            setLoading()

            when (val response = setRequiredMemberUseCase.updateMember(memberData)) {
                is Either.Right -> {
                    // Runs before clearLoading, so the loading flag stays on until the basket
                    // refresh returns.
                    fetchBusinessTypeAsync()
                    clearLoading()
                    // The display name joins name and lastName1 with a space, so "Ana" and "Silva"
                    // give "Ana Silva".
                    emitNavigation(
                        FormNavigation.Next(
                            "${memberData.name} ${memberData.lastName1}",
                            memberData.phone,
                            memberData.cpf
                        )
                    )
                }

                is Either.Left -> {
                    clearLoading()
                    // handleResult comes from the delegated store and also receives the request
                    // that failed.
                    handleResult(response.value as ApiError, memberData)
                }
            }
        }
    }

    fun ensureLoaded() {
        if (!loaded) {
            launchBlock {
                setLoading()
                fetchMember(viewModelScope, state.value)
                clearLoading()
            }

            // Set right after launching rather than when the fetch ends, so a second call during
            // loading does not start another fetch.
            loaded = true
        }
    }

    // Reports the basket's business type to analytics
    private suspend fun fetchBusinessTypeAsync() {
        getBasketBusinessTypeUseCase.refresh().also(analytics::trackCheckoutStart)
    }

    private fun emitNavigation(navigation: FormNavigation) =
        dispatchEvent(FormEffect.Navigate(navigation))

    private fun setLoading() = updateState { withLoading(it) }
    private fun clearLoading() = updateState { resetState(it) }
    fun updateState(state: (FormAddressState) -> FormAddressState) = uiState.updateState(state)

    private fun resetState(current: FormAddressState): FormAddressState = current.copy(
        isLoading = false
    )

    private fun withLoading(current: FormAddressState): FormAddressState = current.copy(
        isLoading = true
    )

    private fun withMemberData(data: UserDataFormState, current: FormAddressState): FormAddressState =
        current.copy(userData = data)

    private fun withBasketType(current: FormAddressState): FormAddressState =
        current.copy(buttonState = current.buttonState.copy(
            enabled = isValid()
        ))
}
