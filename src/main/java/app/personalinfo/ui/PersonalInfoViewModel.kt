/*
 * Holds the personal info screen's state in a UiStateHolder, loads member data with addresses,
 * deletes a chosen address and turns UI events into navigation events. Every state change goes
 * through updateState, and each loading or deleting coroutine runs inside launchBlock, wrapped in
 * showLoading and hideLoading. Deletion takes two steps: selectAddress records the id and opens
 * the message sheet, then deleteAddress closes the sheet and deletes the recorded id. When an
 * initial section is given at construction, it triggers a navigation at once.
 */
package app.personalinfo.ui

import errorsheet.ErrorBottomSheetDelegate
import app.bottomsheet.message.NorsaniaMessageState
import app.member.MemberListLoader
import app.personalinfo.mapper.PersonalInfoMapper
import result.Result2
import app.errors.ApiError
import arrow.core.Either
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.br.R
import com.norsania.norsania.ui.myaccount.personal.fragment.uievents.UIPersonalInfoSection
import kotlinx.coroutines.flow.StateFlow
import profile.AddressEvent
import profile.Destination
import profile.Destination.GoToEditAddress
import profile.Destination.GoToEditUserInfo
import profile.PersonalInfoEvent
import profile.PersonalInfoState
import ui.graphics.UiText
import usecase3.GetItemUseCase

class PersonalInfoViewModel(
    private val getMemberInfoUseCase: MemberListLoader,
    private val deleteMemberAddressByIdUseCase: GetItemUseCase,
    private val mapper: PersonalInfoMapper,
    private val errorBottomSheetDelegate: ErrorBottomSheetDelegate,
    private val personalInfoSection: UIPersonalInfoSection?,
) : BaseMvvmViewModel(), ErrorBottomSheetDelegate by errorBottomSheetDelegate {
    /**
     * Set only by selectAddress and read by deleteAddress, which just toggles loading while it is
     * still null. It is not cleared after a deletion.
     */
    var selectedAddressId: Long? = null
        private set
    private val stateHolder = UiStateHolder(PersonalInfoState())

    /**
     * Reads the state flow's current value each time it is accessed, rather than a cached copy.
     */
    val messageState: NorsaniaMessageState
        get() = getStateFlow().value.messageState

    private fun navigate(destination: Destination) {
        dispatchEvent(PersonalInfoEvent.Navigate(destination))
    }

    init {
        // Runs during construction, so a section passed in emits a navigation event before the
        // screen calls anything.
        handleInitialSection()
    }

    private fun handleInitialSection() {
        when (personalInfoSection) {
            is UIPersonalInfoSection.EditAddress -> navigate(
                destination = GoToEditAddress(addressId = personalInfoSection.addressId)
            )

            UIPersonalInfoSection.UserInfo -> navigate(GoToEditUserInfo)
            UIPersonalInfoSection.AddAddress -> navigate(GoToEditAddress())
            // Without a section, the screen stays on its own content.
            null -> { }
        }
    }

    fun getStateFlow(): StateFlow<PersonalInfoState> = stateHolder.state

    fun loadMemberInfo() {
        launchBlock {
            showLoading()
            // On success, the mapper builds the new state from the current state and the loaded
            // value; on failure, the Left value is shown as an ApiError through the delegate.
            // Loading is cleared in both cases.
            when (val result = getMemberInfoUseCase.loadMembersWithAddresses()) {
                is Either.Right -> updateState { mapper.mapToState(it, result.value) }
                is Either.Left -> showError(result.value as ApiError)
            }
            hideLoading()
        }
    }

    /**
     * A non-zero id reloads the member data, whereas 0L shows the edited-address confirmation
     * instead. For example, OnAddressEdited(42) reloads, while OnAddressEdited(0) only sets
     * confirmEdit visible.
     */
    private fun onAddressSaved(newAddressId: Long) {
        if (newAddressId != 0L) {
            loadMemberInfo()
        } else {
            updateState { state ->
                state.copy(
                    confirmEdit = state.confirmEdit.copy(
                        visible = true,
                        message =
                        UiText.ResourceText(
                            R.string.secure_address_confirmed_edit_address_message
                        ),
                    ),
                )
            }
        }
    }

    fun deleteAddress() {
        // The confirmation sheet is hidden before the coroutine starts, so it closes whether or
        // not an id was selected.
        hideMessageSheet()
        launchBlock {
            showLoading()
            val addressId = selectedAddressId
            if (addressId == null) {
                hideLoading()
                return@launchBlock
            }
            // On success, the member data is reloaded so the deleted address disappears; on
            // failure, the error is shown and nothing is reloaded.
            when (val result = deleteMemberAddressByIdUseCase.deleteById(addressId)) {
                is Result2.Success<*> -> loadMemberInfo()
                is Result2.Failure -> showError(result.error)
            }
            hideLoading()
        }
    }

    fun onAction(action: AddressEvent) {
        when (action) {
            is AddressEvent.OnClickDeleteAddress -> {
                // This does not delete anything yet; it only records the id and opens the message
                // sheet for confirmation.
                selectAddress(action.addressId)
            }

            AddressEvent.OnClickPersonalInfo -> navigate(GoToEditUserInfo)

            AddressEvent.OnClickAddAddress -> {
                navigate(GoToEditAddress())
            }

            is AddressEvent.OnClickEditAddress -> navigate(
                destination = GoToEditAddress(
                    addressId = action.addressId.toString(),
                )
            )

            is AddressEvent.OnPersonalInfoEdited -> {
                // Member data is reloaded on every edit, and a non-null resultCode is also used as
                // the string resource for the confirm-edit message.
                loadMemberInfo()
                action.resultCode?.let {
                    updateState { state ->
                        state.copy(
                            confirmEdit = state.confirmEdit.copy(
                                visible = true,
                                message = UiText.ResourceText(it),
                            )
                        )
                    }
                }
            }

            is AddressEvent.OnAddressEdited -> onAddressSaved(action.newAddressId)
        }
    }

    fun retryLoad() {
        loadMemberInfo()
    }

    fun selectAddress(addressId: Long) {
        // The id is stored before the sheet opens, so deleteAddress can find it once the user
        // confirms.
        selectedAddressId = addressId
        updateState {
            val bottomState = messageState
            it.copy(
                messageState = bottomState.copy(
                    bottomSheetState = bottomState.bottomSheetState.copy(
                        visible = true
                    )
                )
            )
        }
    }

    fun hideMessageSheet() {
        // Only the sheet's visible flag changes; the rest of the message state is kept.
        updateState {
            val bottomState = messageState
            it.copy(
                messageState = bottomState.copy(
                    bottomSheetState = bottomState.bottomSheetState.copy(
                        visible = false
                    )
                )
            )
        }
    }

    fun resetAddressState() {
        // Hides the confirm-edit message but keeps its last text.
        updateState {
            it.copy(confirmEdit = it.confirmEdit.copy(visible = false))
        }
    }

    private fun hideLoading() {
        updateState { it.copy(loading = false) }
    }

    private fun showLoading() {
        updateState { it.copy(loading = true) }
    }

    /**
     * Every state change in this class passes through here to the holder.
     */
    fun updateState(state: (PersonalInfoState) -> PersonalInfoState) {
        stateHolder.updateState(state)
    }
}
