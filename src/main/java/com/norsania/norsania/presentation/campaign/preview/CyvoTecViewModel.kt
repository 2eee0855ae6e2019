/*
 * Drives the campaign preview screen from two separate loads. loadCyvoTec fetches the pre-open
 * campaign for a given pk and renders a loading state on subscribe. It then renders the mapped
 * campaign, or a mapped error if the fetch fails. loadEnvironmentValuePremium reads an environment
 * flag, and its only possible effect is to hide the premium section. The bottom button navigates
 * to the premium route, while carousel taps do nothing on this screen.
 */
package com.norsania.norsania.presentation.campaign.preview

import com.norsania.norsania.domain.campaign.model.CampaignPreOpen
import com.norsania.norsania.domain.campaign.useCase.GetCampaignPreOpenUC
import com.norsania.norsania.manager.EnvironmentManager
import com.norsania.norsania.model.environment.EnvironmentPremiumDTO
import com.norsania.norsania.presentation.campaign.CampaignErrorEvent
import com.norsania.norsania.presentation.campaign.CampaignErrorState
import com.norsania.norsania.presentation.campaign.CampaignErrorViewModel
import com.norsania.norsania.ui.base.arch.BaseViewModel
import com.norsania.norsania.ui.campaign.CarouselItemVM
import com.norsania.norsania.ui.campaign.preview.CyvoTecMapper

import javax.inject.Inject

class CyvoTecViewModel @Inject constructor(
    private val getCampaignPreOpenUC: GetCampaignPreOpenUC,
    private val mapper: CyvoTecMapper,
    private val environmentManager: EnvironmentManager
) : BaseViewModel<CampaignErrorState, CyvoTecRoute, CampaignErrorEvent>(),
    CampaignErrorViewModel {

    fun loadCyvoTec(pk: Int) {
        addSubscription(getCampaignPreOpenUC.execute(pk)
            .doOnSubscribe { render(CampaignErrorState.Loading) }
            .subscribe({ onCyvoTecDataLoaded(it) },
                { render(mapper.mapError(it)) })
        )
    }

    /**
     * This subscription has no error callback, so it renders nothing for a failed read.
     */
    fun loadEnvironmentValuePremium() {
        addSubscription(environmentManager.getEnvironmentValue()
            .subscribe { onEnvironmentValueLoaded(it) })
    }

    private fun onCyvoTecDataLoaded(campaign: CampaignPreOpen) {
        render(mapper.map(campaign))
    }

    /**
     * Only a false flag triggers a render (the hide-premium state); a true flag leaves the screen
     * untouched.
     */
    private fun onEnvironmentValueLoaded(environmentPremiumDTO: EnvironmentPremiumDTO) {
        if (!(environmentPremiumDTO.booleanValue)) {
            render(mapper.mapHidePremium())
        }
    }

    override fun onBottomButtonClicked() {
        navigate(CyvoTecRoute.Premium)
    }

    override fun onCarouselItemClicked(item: CarouselItemVM) {
        // Carousel items are not navigable in the preview screen
    }
}
