package editpersonalinfo

import androidx.lifecycle.viewModelScope
import app.errors.ApiError
import app.member.MemberFrameworkLoader
import app.membership.MemberStore
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import arrow.core.Either
import editpersonalinfo.state.EditPersonalInfoDefaults
import editpersonalinfo.state.EditPersonalInfoEvent
import editpersonalinfo.state.EditPersonalInfoState
import errorsheet.ErrorBottomSheetDelegate
import kotlinx.coroutines.flow.StateFlow
import member2.MemberDataRequest
import user.dataform.MemberEffect

/**
 * ViewModel for the "Edit Personal Information" feature.
 *
 * Delegates to two components:
 * - [MemberStore]: holds the form state and emits its effects.
 * - [ErrorBottomSheetDelegate]: manages error and message display via bottom sheets.
 *
 * Form effects and save results are turned into UI events and state updates.
 *
 * @property setMemberDataUseCase The use case that saves the member data.
 * @property userDataDelegate The store that holds the form state.
 * @property errorBottomSheetDelegate The delegate that manages error and message states for display in bottom sheets.
 */
class EditPersonalInfoViewModel(
    private val setMemberDataUseCase: MemberFrameworkLoader,
    private val userDataDelegate: MemberStore,
    private val errorBottomSheetDelegate: ErrorBottomSheetDelegate
): BaseMvvmViewModel(),
    ErrorBottomSheetDelegate by errorBottomSheetDelegate,
    MemberStore by userDataDelegate {

    private val uiState = UiStateHolder(
        EditPersonalInfoState()
    )

    fun getUiState(): StateFlow<EditPersonalInfoState> = uiState.state

    /**
     * Updates pass through a transform of the current state, so each change only copies the fields
     * it sets.
     */
    fun updateState(state: (EditPersonalInfoState) -> EditPersonalInfoState) {
        uiState.updateState(state)
    }

    /**
     * Set once the initial load is launched, so later calls skip the default form setup.
     */
    private var initialized = false

    init {
        // Form state and effects are bound at construction, so updates from the store reach the UI
        // state before loadInitialData runs.
        bindFlows()
    }

    private fun bindFlows() {
        collectFlow(state) { formState ->
            updateState { it.copy(formState = formState) }
        }
        collectFlow(events) {
            handleEvent(it)
        }
    }

    private fun hideLoading() = updateState { it.copy(isLoading = false) }
    private fun showLoading() = updateState { it.copy(isLoading = true) }

    /**
     * Handles a domain-level [MemberEffect]: saves the member data, dispatches a UI-level
     * [EditPersonalInfoEvent], or shows the UI message or error.
     *
     * @param event The [MemberEffect] to process.
     */
    fun handleEvent(event: MemberEffect) {
        // A ShowError effect carries the member data and triggers a save; the other effects only
        // produce UI events or messages.
        when (event) {
            is MemberEffect.ShowError -> saveMemberData(event.memberData)

            is MemberEffect.ShowResult -> dispatchEvent(EditPersonalInfoEvent.OpenSmsValidation(event.value))

            is MemberEffect.ShowGenericError -> showError(event.error)

            is MemberEffect.NavigateNext -> showError(event.message)
        }
    }

    /**
     * Persists the user's data via the use case and handles the result.
     *
     * Dispatches [EditPersonalInfoEvent.ReturnResult] on success, or delegates error handling
     * to the store on failure via [handleResult].
     *
     * @param memberData The user data to persist.
     */
    fun saveMemberData(memberData: MemberDataRequest) {
        launchBlock {
            // Loading is shown before the call and hidden after either branch, so a Success or
            // Failure result always clears it.
            showLoading()
            when (
                val result = setMemberDataUseCase.loadFrameworkMembers(memberData)
            ) {
                is Either.Right -> {
                    dispatchEvent(EditPersonalInfoEvent.ReturnResult(result.value))
                }
                is Either.Left -> {
                    // The request is passed along with the failure so the store can handle the
                    // error with the data that was sent.
                    handleResult(result.value as ApiError, memberData)
                }
            }
            hideLoading()
        }
    }

    /**
     * Initializes the form with default data on first display.
     *
     * Runs only once per ViewModel instance.
     */
    fun loadInitialData() {
        if (!initialized) {
            launchBlock {
                showLoading()
                val initialData = EditPersonalInfoDefaults.formState()
                // The store is initialized in viewModelScope, so its work ends when this ViewModel
                // is cleared.
                fetchMember(
                    scope = viewModelScope,
                    formState = initialData
                )
                hideLoading()
            }
            // The flag is set right after launching, before the block finishes, so a second call
            // made while loading does not start another initialization.
            initialized = true
        }
    }
}
