/*
 * Drives an address-selection screen: it keeps an AddressState in a UiStateHolder and rebuilds it
 * through the mapper from each session that the session use case emits. Picking an address runs
 * deleteAddress, which raises isLoading, reports the basket business type, calls delete and then
 * load, and either navigates back or shows an error. A second path stores an id in
 * setSelectedAddressId, which reveals the message sheet, and confirmSelection later hides the
 * sheet and passes that id to deleteById.
 */
package app.address.selection

import addressmapping.AddressMapper
import addressmodel.AddressIntent
import addressmodel.AddressState
import app.basket8.RefreshBasket
import arrow.core.Either
import app.bottomsheet.message.MessageState
import app.domain.usecase.DeleteUseCase
import app.domain.usecase.LoadUseCase
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import checkout.analytics.CheckoutTracker
import com.norsania.core.model.enums.BusinessType
import errorsheet.ErrorBottomSheetDelegate
import kotlinx.coroutines.flow.StateFlow
import result.Result2
import usecase3.GetItemUseCase
import usecase3.IsEnabledUseCase
import usecase3.SessionUseCase

class AddressSelectionViewModel(
        private val getMemberAddressesUseCase: SessionUseCase,
        private val selectAddressUseCase: DeleteUseCase,
        private val setSelectedDeliveryAddressUseCase: LoadUseCase,
        private val getBasketBusinessTypeUseCase: RefreshBasket,
        private val deleteMemberAddressByIdUseCase: GetItemUseCase,
        private val isDalvoZaEnabledUseCase: IsEnabledUseCase,
        private val analytics: CheckoutTracker,
        private val mapper: AddressMapper,
        private val errorBottomSheetDelegate: ErrorBottomSheetDelegate
        ) : BaseMvvmViewModel(), ErrorBottomSheetDelegate by errorBottomSheetDelegate {

    /**
     * Starts from a default AddressState, and all changes in this class go through updateState.
     */
    private val stateHolder = UiStateHolder(AddressState())

    fun getState(): StateFlow<AddressState> = stateHolder.state

    fun updateState(reduce: AddressState.() -> AddressState) {
        stateHolder.update(reduce)
    }

    fun getAddresses() = getState().value.addresses

    /**
     * Held outside AddressState, so observers never receive it, and it stays null until
     * setSelectedAddressId runs.
     */
    private var selectedAddressId: Long? = null

    fun getSelectedAddressId(): Long? = selectedAddressId

    fun getMessageState(): MessageState = getState().value.messageState

    private fun resetFlags() {
        updateState {
            copy(isLoading = false)
        }

    }

    fun onAddressClicked(addressId: Long) {
        // Zero gets no deleteAddress call and only sets noAddressShown, which showNoAddress clears
        // again.
        if (addressId != 0L) {
            deleteAddress(addressId)
        } else {
            updateState {
                copy(noAddressShown = true)
            }
        }
    }

    /**
     * Returns the first address whose model is flagged selected, or null if none is flagged or the
     * list is empty.
     */
    fun findSelectedAddress() =
            getAddresses().find { it.model.isSelected }

    fun showNoAddress() {
        updateState {
            copy(noAddressShown = false)
        }
    }

    /**
     * Changes only the bottom sheet's visible flag to false and keeps the rest of messageState,
     * the reverse of showMessageSheet.
     */
    fun markLoading() {
        updateState {
            copy(
                    messageState = getMessageState().copy(
                            bottomSheetState = getMessageState()
                                    .bottomSheetState
                                    .copy(visible = false)
                    )
            )
        }
    }

    private fun showAddressList() {
        updateState {
            copy(isLoading = true)
        }
    }

    fun observeAddresses() {
        // The mapper builds each new state from the session, the current state and the enabled
        // flag read at that moment.
        collectFlow(getMemberAddressesUseCase.observeSession()) { session ->
            updateState {

                mapper.map(
                        session,
                        this,
                        isDalvoZaEnabledUseCase.isEnabled()
                )
            }
        }
    }

    fun selectAddress(addressId: Long) {

        val selectedAddress = findSelectedAddress()
        // Picking the address that is already selected only navigates back, and a null current
        // selection never matches.
        if (selectedAddress?.id == addressId) {
            dispatchEvent(AddressIntent.GoBack)
        } else {
            deleteAddress(addressId)
        }
    }

    fun deleteAddress(addressId: Long) {
        launchBlock {
            showAddressList()

            // This call finishes before the use-case calls, so the analytics event is sent even
            // when the later load fails.
            getBasketBusinessTypeAsync()
            val previousAddressId = findSelectedAddress()?.id

            selectAddressUseCase.delete(addressId)
            // Right clears loading and navigates back, while Left hands its error to the delegated
            // showError.
            when (val result = setSelectedDeliveryAddressUseCase.load(addressId)) {
                is Either.Right -> {
                    resetFlags()
                    dispatchEvent(AddressIntent.GoBack)
                }

                is Either.Left -> {
                    val error = result.value
                    // Restore the previously selected address when the new one could not be stored
                    previousAddressId?.let { selectAddressUseCase.delete(it) }

                    resetFlags()
                    showError(error)
                }
            }
        }
    }

    suspend fun getBasketBusinessTypeAsync() {
        val type: BusinessType = getBasketBusinessTypeUseCase.refresh()
        analytics.trackCheckoutEnd(type)
    }

    fun setSelectedAddressId(addressId: Long) {
        selectedAddressId = addressId
        // Stores the id first, then sets bottomSheetState.visible to true in a copy of
        // messageState.
        updateState { showMessageSheet() }
    }

    private fun AddressState.showMessageSheet(): AddressState {
        return copy(
                messageState = getMessageState().copy(
                        bottomSheetState = getMessageState().bottomSheetState.copy(visible = true)
                )
        )
    }

    fun goBack() {
        dispatchEvent(AddressIntent.GoBack)
    }

    fun openNewAddress() {
        dispatchEvent(AddressIntent.OpenAddressForm())
    }

    fun openEditAddress(addressId: Long) {
        // The id is passed as a string, while openNewAddress relies on the intent's default
        // argument.
        dispatchEvent(AddressIntent.OpenAddressForm(addressId.toString()))
    }

    fun confirmSelection() {

        // Runs synchronously before the coroutine starts, so the sheet hides before isLoading is
        // raised.
        markLoading()

        launchBlock {
            showAddressList()
            val selectedAddressId = getSelectedAddressId()

            // With no stored id nothing is sent, and loading is cleared before the early return.
            if (selectedAddressId == null) {
                resetFlags()
                return@launchBlock
            }

            when (val result = deleteMemberAddressByIdUseCase.deleteById(selectedAddressId)) {
                is Result2.Failure -> {
                    showError(result.error)
                }
                is Result2.Success<*> -> {

                }
            }

            // Reached after both outcomes, so isLoading is cleared even after an error.
            resetFlags()
        }
    }
}
