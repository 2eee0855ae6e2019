/*
 * Drives an address form screen that creates a new member address when addressId is null or empty
 * and edits the stored one otherwise. init launches a block that shows loading, sets the edit
 * title, initializes the form, fills it from the stored address and clears loading, then
 * subscribes to the form's state and event flows. Each form state is copied into the single
 * UIEditAddressState in stateHolder, along with the confirm button's enabled flag. Form events
 * either save or navigate, and save failures go to the error delegate.
 */
package app.forms.address

import address.MemberAddress
import address.cep.CepStore
import address.form.FormAddressEvent
import address.form.AddressFormState as FormAddressState
import androidx.lifecycle.viewModelScope
import app.address4.NavigationDestination
import app.address4.NavigationEvent
import app.address4.UIEditAddressState
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import checkout.address.AddressSelectionReducer
import com.norsania.br.R
import errorsheet.ErrorBottomSheetDelegate
import result.Result2
import usecase3.CartLoadUseCase
import usecase3.CartSaveUseCase
import usecase3.DeleteItemUseCase
import usecase3.IsEnabledUseCase

class MemberAddressFormViewModel(
    private val getMemberAddressByIdUseCase: DeleteItemUseCase,
    private val editMemberAddressUseCase: CartSaveUseCase,
    private val createMemberAddressUseCase: CartLoadUseCase,
    private val isDalvoZaEnabledUseCase: IsEnabledUseCase,
    private val mapper: AddressSelectionReducer,
    private val addressId: String?,
    formAddressDelegate: CepStore,
    errorDelegate: ErrorBottomSheetDelegate
) : BaseMvvmViewModel(), CepStore by formAddressDelegate, ErrorBottomSheetDelegate by errorDelegate {

    /**
     * Makes loadAddress run its lookup once. It is set even after a failed lookup, so a later call
     * does not retry.
     */
    private var loaded: Boolean = false

    private val stateHolder = UiStateHolder(UIEditAddressState())

    /**
     * Set only by a successful lookup. It stays null in create mode or after a failure, which
     * makes onSave close directly and makes editAddress use addressId instead.
     */
    private var currentAddress: MemberAddress? = null

    fun init() {
        launchBlock {
            showLoadingState()
            showEditTitle()
            // initForm must come before loadAddress, because loadAddress reads
            // getState().value.formState and writes back through setFormState.
            initForm(viewModelScope)
            loadAddress()
            hideLoadingState()
        }
        // Called after launchBlock returns, outside the launched block.
        collectFlows()
    }

    fun getState() = stateHolder.state

    /**
     * The form is not updated here; the raw cep is carried by the navigation event.
     */
    fun onZipCodeChanged(cep: String) {
        dispatchEvent(NavigationEvent.NavigateToEvent(NavigationDestination.GoToSeldeZa(cep)))
    }

    fun onNavigateBack() {
        dispatchEvent(NavigationEvent.CloseEvent)
    }

    /**
     * With no loaded address or the flag off, the safe-call checks give false and the screen
     * simply closes.
     */
    fun onSave() {
        // A selected but not yet validated address shows the confirmation popup instead of closing
        if (isDalvoZaEnabledUseCase.isEnabled()
            && currentAddress?.isSelected == true
            && currentAddress?.isValidated?.not() == true
        ) {
            updateState {
                withSecureChecked(it)
            }
            return
        }
        dispatchEvent(NavigationEvent.CloseEvent)
    }

    /**
     * Hides the popup that onSave showed, leaving the screen open.
     */
    fun onSecureUnchecked() {
        updateState {
            withSecureUnchecked(it)
        }
    }

    fun checkFormEvent(formEvent: FormAddressEvent) {
        when (formEvent) {
            is FormAddressEvent.SaveAddress -> saveAddress(formEvent.memberAddress)
            is FormAddressEvent.ZipCodeChanged -> onZipCodeChanged(formEvent.cep)
        }
    }

    /**
     * The mode depends only on addressId: null or "" creates, any other value edits. Loading is
     * cleared once the use case returns, whether it succeeded or failed.
     */
    fun saveAddress(memberAddress: MemberAddress) {
        launchBlock {
            showLoadingState()
            when {
                addressId.isNullOrEmpty() -> createAddress(memberAddress)
                else -> editAddress(memberAddress)
            }
            hideLoadingState()
        }
    }

    /**
     * These are two separate updates. The second recomputes the confirm button from isFormValid on
     * this view model.
     */
    fun checkFormState(formState: FormAddressState) {
        updateState {
            withFormState(formState, it)
        }
        updateState {
            withAddress(this, it)
        }
    }

    /**
     * Only edit mode sets the title; create mode keeps the initial UIEditAddressState title.
     */
    fun showEditTitle() {
        if (addressId.isNullOrEmpty().not()) {
            updateState {
                withTitle(it)
            }
        }
    }

    fun collectFlows() {
        collectFlow(formStateFlow(), ::checkFormState)
        collectFlow(formEventFlow(), ::checkFormEvent)
    }

    fun updateState(state: (UIEditAddressState) -> UIEditAddressState) {
        stateHolder.updateState(state)
    }

    suspend fun loadAddress() {
        if (loaded) return
        if (addressId.isNullOrEmpty()) {
            loaded = true
            return
        }
        when (val result = getMemberAddressByIdUseCase.findById(addressId.toLong())) {
            is Result2.Success -> {
                currentAddress = result.value
                // The fields are always copied into the form. selectAddress runs only when the
                // address is validated or the flag is off; for example, an unvalidated address
                // with the flag on is filled but not selected.
                setFormState(mapper.applyAddressFields(getState().value.formState, result.value))
                if (result.value.isValidated || !isDalvoZaEnabledUseCase.isEnabled()) {
                    setFormState(mapper.selectAddress(getState().value.formState, result.value))
                }
            }
            is Result2.Failure -> showError(result.error)
        }
        loaded = true
    }

    private suspend fun editAddress(memberAddress: MemberAddress) {
        // The id comes from the loaded address, not the form; if loading failed, currentAddress is
        // null and the edit falls back to the known addressId.
        val address = memberAddress.copy(id = currentAddress?.id ?: addressId?.toLong() ?: 0)
        when (val result = editMemberAddressUseCase.saveCart(address)) {
            is Result2.Success -> dispatchEvent(NavigationEvent.FinishOnEditAddressEvent())
            is Result2.Failure -> showError(result.error)
        }
    }

    private suspend fun createAddress(memberAddress: MemberAddress) {
        // Unlike editAddress, the finish event here carries the created result value.
        when (val result = createMemberAddressUseCase.loadCart(memberAddress)) {
            is Result2.Success -> dispatchEvent(NavigationEvent.FinishOnEditAddressEvent(result.value))
            is Result2.Failure -> showError(result.error)
        }
    }

    private fun hideLoadingState() {
        updateState { resetState(it) }
    }

    private fun showLoadingState() {
        updateState { withLoading(it) }
    }

    /**
     * Clears only isLoading; the popup, title and form state are kept.
     */
    private fun resetState(state: UIEditAddressState) = state.copy(isLoading = false)

    private fun withSecureChecked(state: UIEditAddressState) = state.copy(
        notValidatedAddressPopup = state.notValidatedAddressPopup.copy(visible = true)
    )

    private fun withSecureUnchecked(state: UIEditAddressState) = state.copy(
        notValidatedAddressPopup = state.notValidatedAddressPopup.copy(visible = false)
    )

    private fun withTitle(state: UIEditAddressState): UIEditAddressState {
        return state.copy(
            title = R.string.account_edit_address_actionbar_title,
        )
    }

    private fun withLoading(state: UIEditAddressState): UIEditAddressState {
        return state.copy(isLoading = true)
    }

    private fun withFormState(
        formState: FormAddressState,
        state: UIEditAddressState
    ): UIEditAddressState {
        return state.copy(formState = formState)
    }

    private fun withAddress(
        viewModel: MemberAddressFormViewModel,
        state: UIEditAddressState
    ): UIEditAddressState {
        // The button's enabled flag follows isFormValid at the time the form state arrives.
        return state.copy(confirmButton = state.confirmButton.copy(enabled = viewModel.isFormValid()))
    }
}
