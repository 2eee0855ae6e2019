/*
 * Holds the expired-campaign screen state and emits its navigation events. load sets the loading
 * flag and fetches the banner feature for the expired-premium screen. On success it stores the
 * message mapped from the expired type together with the banner image URL; on failure it clears
 * loading and passes the error to checkError. The expired type is read lazily from the saved-state
 * argument and also decides which back destination onBackPressed dispatches.
 */
package com.norsania.norsania.ui.campaign.expired

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import campaign.expired.UIExpiredCampaignState as ExpiredCampaignState
import campaign.expired2.ExpiredMessageMapper
import result.Result2
import app.membership2.Screen
import app.ui.UiStateHolder
import feature.usecase.FetchFeatureUseCase
import app.ui.mvvm.BaseMvvmViewModel

class ExpiredCampaignViewModel(
    private val getImageBannerByFeatureUseCase: FetchFeatureUseCase,
    private val mapper: ExpiredMessageMapper,
    private val savedStateHandle: SavedStateHandle,
) : BaseMvvmViewModel() {

    private val savedState: UiStateHolder<ExpiredCampaignState> =
        UiStateHolder(initialState = ExpiredCampaignState())

    /**
     * Read on first use; if the argument is missing, an IllegalArgumentException is thrown from
     * onBackPressed or from load's success path.
     */
    private val expiredType: ExpiredType by lazy {
        savedStateHandle.get<ExpiredType>("expired_type_arg")
            ?: throw IllegalArgumentException("Should send Expired type arg")
    }

    val state get() = savedState.state

    fun goToPremium() {
        dispatchEvent(
            ExpiredCampaignEvent.NavigateTo(ExpiredCampaignEvent.ExpiredNavigation.GoToPremium),
        )
    }

    fun onBackPressed() {
        // Campaign returns to the showcase home, and Product returns to the flash-sale product
        // list.
        when (expiredType) {
            ExpiredType.Campaign -> {
                dispatchEvent(
                    ExpiredCampaignEvent.NavigateTo(ExpiredCampaignEvent.ExpiredNavigation.GoBackShowcase),
                )
            }

            ExpiredType.Product -> {
                dispatchEvent(
                    ExpiredCampaignEvent.NavigateTo(ExpiredCampaignEvent.ExpiredNavigation.GoBackProductList),
                )
            }
        }
    }

    fun load() {
        showLoading()
        viewModelScope.launch {
            when (val result = getImageBannerByFeatureUseCase(Screen.ExpiredPremium)) {
                is Result2.Failure -> {
                    // Loading is cleared before error handling, so the indicator never stays on
                    // after a failure.
                    hideLoading()
                    checkError(result.value)
                }

                is Result2.Success -> {
                    hideLoading()
                    // Message and image URL are written in one state update, so they change
                    // together.
                    updateState {
                        it.copy(
                            data = mapper.map(expiredType),
                            imageUrl = result.value.image,
                        )
                    }
                }
            }
        }
    }

    private fun showLoading() {
        updateState { state ->
            state.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState { state ->
            state.copy(isLoading = false)
        }
    }

    fun updateState(state: (ExpiredCampaignState) -> ExpiredCampaignState) {
        savedState.updateState(state)
    }
}
