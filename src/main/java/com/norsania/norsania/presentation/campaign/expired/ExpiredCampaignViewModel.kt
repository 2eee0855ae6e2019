/*
 * Drives the expired-campaign screen. loadData fetches the top campaigns and renders a loading
 * state as soon as it subscribes. When the list arrives it renders either a product view or a
 * campaign view of that same list; a failure renders a mapped error instead. A carousel tap
 * navigates to the tapped item's campaign by id, and the bottom button navigates to the showcase.
 * The subscription is handed to addSubscription.
 */
package com.norsania.norsania.presentation.campaign.expired

import com.norsania.norsania.domain.campaign.model.TopCampaign
import com.norsania.norsania.domain.campaign.useCase.GetTopCampaignsUC
import com.norsania.norsania.presentation.campaign.CampaignErrorEvent
import com.norsania.norsania.presentation.campaign.CampaignErrorState
import com.norsania.norsania.presentation.campaign.CampaignErrorViewModel
import com.norsania.norsania.ui.base.arch.BaseViewModel
import com.norsania.norsania.ui.campaign.CarouselItemVM
import com.norsania.norsania.ui.campaign.expired.ExpiredCampaignMapper

import javax.inject.Inject

open class ExpiredCampaignViewModel @Inject constructor(
    private val getTopCampaignsUC: GetTopCampaignsUC,
    private val mapper: ExpiredCampaignMapper
) : BaseViewModel<CampaignErrorState, ExpiredCampaignRoute, CampaignErrorEvent>(),
    CampaignErrorViewModel {

    /**
     * isProduct only picks the mapper branch once data arrives; the same use case runs either way.
     */
    fun loadData(isProduct: Boolean) {
        addSubscription(getTopCampaignsUC
            .execute()
            .doOnSubscribe { render(CampaignErrorState.Loading) }
            .subscribe(
                { onDataLoaded(isProduct, it) },
                { render(mapper.mapError(it)) })
        )
    }

    private fun onDataLoaded(isProduct: Boolean, topCampaigns: List<TopCampaign>) {
        render(
            if (isProduct) mapper.mapProduct(topCampaigns) else mapper.mapCampaign(
                topCampaigns
            )
        )
    }

    override fun onCarouselItemClicked(item: CarouselItemVM) {
        navigate(ExpiredCampaignRoute.Campaign(item.id))
    }

    override fun onBottomButtonClicked() {
        navigate(ExpiredCampaignRoute.ShowCase)
    }
}
