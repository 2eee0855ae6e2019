/*
 * Holds the MGM landing screen's state, which starts from the constructor's reward values, share
 * code and title flag, with only the banner missing. loadLanding fills in the banner URL and
 * clears loading, and the two click handlers send one-off events.
 */
package landing

import app.membership2.Screen
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import feature.usecase.GetFeatureLabelUseCase
import kotlinx.coroutines.flow.StateFlow
import mgm.MGMLandingState
import mgm.MgmEvent

/**
 * The MGM landing screen (the component's j30.l_2): rewards, share code and title flag come from
 * the navigation arguments; the background banner is fetched by loadLanding.
 */
class MGMLandingViewModel(
    private val getImageBannerUrlByFeature: GetFeatureLabelUseCase,
    private val godFatherValue: Int,
    private val godSonValue: Int,
    private val showHowItWorksTitle: Boolean,
    private val shareCode: String,
) : BaseMvvmViewModel() {

    private val stateHolder = UiStateHolder(
        MGMLandingState(
            godFatherValue = godFatherValue,
            godSonValue = godSonValue,
            shareCode = shareCode,
            showHowItWorksTitle = showHowItWorksTitle,
        )
    )

    val state: StateFlow<MGMLandingState>
        get() = stateHolder.state

    fun loadLanding() {
        // The banner address comes from the feature label use case keyed by Screen.MgmBackground
        // and is read directly, with no suspension.
        val imageUrl = getImageBannerUrlByFeature(Screen.MgmBackground)
        stateHolder.updateState { copy(isLoading = false, imageUrl = imageUrl) }
    }

    fun onConditionsClicked() = dispatchEvent(MgmEvent.NavigateToConditions)

    /**
     * The share event carries the same share code and godson value the state started with.
     */
    fun onWantToEarnClicked() = dispatchEvent(MgmEvent.ShareMessage(shareCode, godSonValue))
}
