/*
 * Drives a checkout address form screen by seeding the form with the name, phone and CPF given at
 * construction and mirroring each form change into one UI state. Form state and event streams come
 * from the CepStore delegate and are collected in init into onFormState and onFormEvent. A
 * SaveAddress event runs submitAddress, which shows loading, calls loadCart and then delete with
 * the returned id, and refreshes the basket for analytics. It then navigates to payment, or hides
 * loading and shows an error sheet on failure.
 */
package app.memberaddress.form

import address.MemberAddress
import address.cep.CepStore
import address.form.FormAddressEvent as AddressFormAction
import address.form.AddressFormState
import androidx.lifecycle.viewModelScope
import app.basket8.RefreshBasket
import errorsheet.ErrorBottomSheetDelegate
import app.domain.usecase.DeleteUseCase
import app.memberaddress.mapping.MemberAddressMapper
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import arrow.core.raise.either
import checkout.analytics.CheckoutTracker
import checkout.navigation.CheckoutNavigationEvent
import checkout.navigation.CheckoutNavigationTarget
import checkout.navigation.UIFTBStep2State as FtbStep2State
import kotlinx.coroutines.flow.StateFlow
import usecase3.CartLoadUseCase

/**
 * Form handling and error display are delegated by interface to the injected CepStore and
 * ErrorBottomSheetDelegate, so unqualified calls such as setFormState, isFormValid and showError
 * come from those objects or the base class.
 */
class MemberAddressFormViewModel internal constructor(
    private val createMemberAddressUseCase: CartLoadUseCase,
    private val selectAddressUseCase: DeleteUseCase,
    private val analytics: CheckoutTracker,
    private val getBasketBusinessTypeUseCase: RefreshBasket,
    mapper: MemberAddressMapper,
    errorBottomSheetDelegate: ErrorBottomSheetDelegate,
    formAddressDelegate: CepStore,
    private val ftbFullName: String,
    private val ftbPhone: String,
    private val ftbCPF: String
) : BaseMvvmViewModel(),
    /** Handles error sheet UI logic. */
    ErrorBottomSheetDelegate by errorBottomSheetDelegate,
    /** Handles address form state and event flows. */
    CepStore by formAddressDelegate {
    // ==========================================================================
    // State flows
    // ==========================================================================
    private val stateHolder = UiStateHolder(FtbStep2State())

    /**
     * Read-only view of the holder's state; the screen observes this while only updateState writes
     * to it.
     */
    val uiState: StateFlow<FtbStep2State>
        get() = stateHolder.state

    // ==========================================================================
// Initialization
// ==========================================================================
    init {
        // Collectors are registered before the seeded form is set, so the form-state subscription
        // is in place when setFormState runs.
        observeFormFlows()
        // Fill the form with the given default values
        val initialForm = mapper.toFormState(
            fullName = ftbFullName,
            phone = ftbPhone,
            cpf = ftbCPF
        )
        setFormState(initialForm)
    }

    // ==========================================================================
// Flow observers
// ==========================================================================
    fun observeFormFlows() {
        // Observe form state changes
        collectFlow(formStateFlow()) {
            onFormState(it)
        }
        // Observe form events (submit, cancel)
        collectFlow(formEventFlow()) {
            onFormEvent(it)
        }
    }

    // ==========================================================================
// Form state handlers
// ==========================================================================
    fun onFormEvent(formEvent: AddressFormAction) {
        // Only two event kinds are handled: ZipCodeChanged dispatches navigation to GoToSeldeZa,
        // and SaveAddress starts submission with the event's address.
        when (formEvent) {
            is AddressFormAction.ZipCodeChanged -> navigateBack()
            is AddressFormAction.SaveAddress -> submitAddress(formEvent.memberAddress)
        }
    }

    fun onFormState(formState: AddressFormState) {
        updateState { it.copy(formState = formState) }
        // The confirm button's enabled flag is recomputed from isFormValid() on every form change,
        // after the form state itself has been stored.
        updateState {
            it.copy(
                confirmButton = it.confirmButton.copy(
                    enabled = isFormValid()
                )
            )
        }
    }

    // ==========================================================================
// State management
// ==========================================================================
    fun updateState(state: (FtbStep2State) -> FtbStep2State) {
        // Each update transforms the current state, so successive calls such as the two in
        // onFormState apply in order to the latest value.
        stateHolder.update(state)
    }

    private fun showLoading() = updateState { it.copy(isLoading = true) }
    private fun hideLoading() = updateState { it.copy(isLoading = false) }

    // ==========================================================================
// Navigation
// ==========================================================================
    private fun navigate(target: CheckoutNavigationTarget) {
        dispatchEvent(CheckoutNavigationEvent.Navigate(target))
    }

    private fun navigateBack() {
        dispatchEvent(CheckoutNavigationEvent.Navigate(CheckoutNavigationTarget.GoToSeldeZa))
    }

    // ==========================================================================
// Data loading
// ==========================================================================
    private suspend fun loadBusinessType() {
        // The refreshed value is passed straight to trackCheckoutEnd and is not stored in UI
        // state.
        val businessType = getBasketBusinessTypeUseCase.refresh()
        analytics.trackCheckoutEnd(businessType)
    }

    // ==========================================================================
// Actions
// ==========================================================================
    private fun submitAddress(address: MemberAddress) {
        launchBlock {
            showLoading()
            // Only a failed loadCart result short-circuits through bind into onLeft; once it
            // yields the Long id, the remaining steps run in order and end with navigation to
            // payment.
            either {
                // Create member address and get the new ID
                val newAddressId: Long = createMemberAddressUseCase.loadCart(address).toEither().bind()
                // Select the newly created address
                selectAddressUseCase.delete(newAddressId)
                loadBusinessType()
                hideLoading()
                // Navigate to payment
                navigate(CheckoutNavigationTarget.GoToCheckoutPayment)
            }.onLeft {
                // Loading is cleared here as well as on the success path, before the error sheet
                // is shown.
                hideLoading()
                showError(it)
            }
        }
    }

    // ==========================================================================
// Public API
// ==========================================================================
    fun startCollecting() {
        // Form initialisation is given viewModelScope, tying its work to this ViewModel's
        // lifetime.
        launchBlock { initForm(viewModelScope) }
    }
}
