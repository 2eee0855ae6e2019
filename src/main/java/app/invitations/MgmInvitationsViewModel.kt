/*
 * Loads the invitations screen in one coroutine: it requests profile settings, then vouchers, then
 * sponsor invitations, and the mapper merges vouchers and invitations into item states. The result
 * replaces the state's data and clears isLoading, and observers read it through getState.
 */
package app.invitations

import androidx.lifecycle.viewModelScope
import app.profile.GetProfile
import app.profile.GetProfileSettings
import result.Result2 as Result
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import usecase4.FetchAllUseCase
import app.voucher.mapper.VoucherMapper
import app.campaign.data.InvitationData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MgmInvitationsViewModel(
    private val loadVouchersAndPromosUseCase: GetProfileSettings,
    private val getMGMVouchersUseCase: GetProfile,
    private val getSponsorInvitationsUseCase: FetchAllUseCase,
    private val mapper: VoucherMapper
) : BaseMvvmViewModel() {

    private val stateHolder: UiStateHolder<UIMGMInvitationsState> = UiStateHolder(UIMGMInvitationsState())

    fun getState(): StateFlow<UIMGMInvitationsState> {
        return stateHolder.state
    }

    fun loadInvitations() {
        viewModelScope.launch {

            // The returned value is not used here, and the call completes before vouchers are
            // requested.
            loadVouchersAndPromosUseCase.getProfileSettings()
            val vouchers = getMGMVouchersUseCase.getProfile()
            val invitations = mutableListOf<InvitationData>()
            // On failure the error goes to showError and the list stays empty, so vouchers are
            // still mapped and shown.
            when (val result = getSponsorInvitationsUseCase.fetchAll()) {
                is Result.Success -> invitations.addAll(result.data)
                is Result.Failure -> showError(result.error)
            }
            val data = mapper.mapVouchers(vouchers, invitations)
            // The lambda runs with the current state as receiver, so copy keeps every field other
            // than isLoading and data.
            updateState { withSections(data, this) }

        }
    }

    /**
     * Reached after both outcomes of the invitations call, so the loading flag ends false even
     * when that call fails.
     */
    private fun withSections(list: List<UIMGMInvitationItemState>, state: UIMGMInvitationsState): UIMGMInvitationsState =
        state.copy(isLoading = false, data = list)

    fun updateState(state: UIMGMInvitationsState.() -> UIMGMInvitationsState) {
        stateHolder.updateState(state)
    }

}
