/*
 * Holds the voucher status screen's state and turns its user actions into navigation or share
 * events. State lives in a UiStateHolder exposed as a StateFlow and starts from the godfather
 * value; loadImageBanner fills in the banner image later.
 */
package app.mgm.injection

import app.invite.InviteEvent
import app.invite.MGMVoucherStatusState
import app.membership2.Screen
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import kotlinx.coroutines.flow.StateFlow
import feature.usecase.GetFeatureLabelUseCase

class VoucherStatusViewModel(
    private val getImageBannerUrlByFeature: GetFeatureLabelUseCase,
    private val godFatherValue: Int,
    private val godSonValue: Int,
    private val shareCode: String
) : BaseMvvmViewModel() {

    private val stateHolder = UiStateHolder(MGMVoucherStatusState(godFatherValue = godFatherValue))

    val state: StateFlow<MGMVoucherStatusState>
        get() = stateHolder.state

    fun openHowItWorks() = dispatchEvent(InviteEvent.NavigateToHowItWorks)

    fun openInvitations() = dispatchEvent(InviteEvent.NavigateToInvitations)

    /**
     * The share event carries the share code and the godson value, and this is the only place
     * either constructor value is used.
     */
    fun shareInvite() = dispatchEvent(InviteEvent.ShareMessage(shareCode, godSonValue))

    fun loadImageBanner() = getImageBannerUrlByFeature(Screen.MgmBackground)
        .let { imageBannerUrl ->
            updateState { withImageBannerUrl(imageBannerUrl, it) }
        }

    fun updateState(state: (MGMVoucherStatusState) -> MGMVoucherStatusState) {
        stateHolder.updateState(state)
    }

    /**
     * Clears the loading flag at the same time as setting the banner URL.
     */
    private fun withImageBannerUrl(
        url: String,
        state: MGMVoucherStatusState
    ) = state.copy(
        isLoading = false,
        imageUrl = url
    )
}
