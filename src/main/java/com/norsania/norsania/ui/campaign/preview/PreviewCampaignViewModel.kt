/*
 * Backs the campaign preview screen. It reads campaignId and campaignName from the saved state,
 * loads the campaign, and maps it into PreviewCampaignState together with the member's premium
 * flag. It can also add the premium item to the basket and then ask the fragment to open the cart.
 * Every change goes through updateState into one UiStateHolder, whose state the screen observes.
 * loadInitialData is the entry point: it sets the title and then starts the load.
 */
package com.norsania.norsania.ui.campaign.preview

import androidx.lifecycle.SavedStateHandle
import app.basket8.AddBasketItem
import domain.usecase.GetItemUseCase
import app.member.MemberCounter
import app.ui.mvvm.BaseMvvmViewModel
import arrow.core.Either
import premium.mapper.PremiumMapper
import ui.preview.BenefitsTracker as PreviewAnalytics
import ui.preview.PreviewCampaignState
import ui.preview.CampaignUiMapper as PreviewMapper
import app.ui.UiStateHolder

class PreviewCampaignViewModel internal constructor(
    private val getPreviewCampaignUseCase: GetItemUseCase,
    private val addProductToBasketUseCase: AddBasketItem,
    private val getMemberUseCase: MemberCounter,
    private val mapper: PreviewMapper,
    private val premiumMapper: PremiumMapper,
    private val analytics: PreviewAnalytics,
    private val savedStateHandle: SavedStateHandle,
) : BaseMvvmViewModel() {
    private val stateHolder = UiStateHolder(PreviewCampaignState())

    val state get() = stateHolder.state

    /**
     * Read lazily on first use. A missing id becomes -1, and that value is still sent to the use
     * case.
     */
    private val campaignId by lazy {
        savedStateHandle.get<Long>("campaignId") ?: -1L
    }

    /**
     * A missing name leaves the title empty.
     */
    private val campaignName by lazy {
        savedStateHandle.get<String>("campaignName") ?: ""
    }

    private fun loadPreview() {
        launchBlock {
            showLoading()

            when (val result = getPreviewCampaignUseCase.invoke(campaignId)) {
                is Either.Right -> {
                    val campaign = result.value
                    // A failed member lookup counts as no premium and does not fail the load.
                    val member = getMemberUseCase.getMember().getOrNull()
                    val hasPremium = member?.hasPremium() ?: false
                    val previewState = mapper.mapCampaign(campaign, hasPremium)

                    // The current state is ignored here. Everything, including the title set in
                    // loadInitialData, comes from the mapper's result, with isLoading cleared.
                    updateState {
                        previewState.copy(isLoading = false)
                    }
                }
                is Either.Left -> {
                    // Loading is cleared before the error shows, because this branch does not
                    // reach any later hideLoading.
                    hideLoading()
                    showError(result.value)
                }
            }
        }
    }

    fun addToBasket() {
        launchBlock {
            showLoading()

            // The basket parameters come from premiumMapper alone, not from the loaded campaign
            // state.
            when (val result = addProductToBasketUseCase.addItem(premiumMapper.toBasketParams())) {
                is Either.Right -> {
                    // Tracking happens only on success, before the cart navigation event is sent.
                    analytics.trackEvent()
                    dispatchEvent(FormAddressState.NavigateEvent(PreviewNavigation.GoToCart))
                }
                is Either.Left -> {
                    showError(result.value)
                }
            }

            // Runs after both branches, so loading is always cleared once the call returns.
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    fun loadInitialData() {
        // The title is set before the request, so the name shows while loading.
        updateState { it.copy(title = campaignName) }

        loadPreview()
    }

    fun updateState(state: (PreviewCampaignState) -> PreviewCampaignState) {
        stateHolder.updateState(state)
    }
}
