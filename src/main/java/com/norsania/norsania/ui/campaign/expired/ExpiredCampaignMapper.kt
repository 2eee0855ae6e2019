package com.norsania.norsania.ui.campaign.expired

import com.norsania.norsania.R
import com.norsania.norsania.domain.campaign.model.TopCampaign
import com.norsania.norsania.presentation.campaign.CampaignErrorState
import com.norsania.norsania.ui.campaign.CampaignErrorVM
import com.norsania.norsania.ui.campaign.CarouselItemVM
import com.norsania.norsania.ui.common.ResourcesProvider
import javax.inject.Inject

/**
 * Builds the CampaignErrorState for the expired screen from the top campaigns. Each public map
 * method wraps a CampaignErrorVM filled from string resources, the expired image and a carousel
 * made from the given list. Failures are wrapped in the Error state instead. The class is open and
 * mapTopCampaign is protected, so a subclass can reuse the item mapping.
 */
open class ExpiredCampaignMapper @Inject constructor(private val resourceProvider: ResourcesProvider) {

    /**
     * Maps the top campaigns into the expired campaign error state
     * @param topCampaigns campaigns shown in the carousel
     * @return Error content ready to be shown
     */
    fun mapCampaign(topCampaigns: List<TopCampaign>): CampaignErrorState {
        return CampaignErrorState.Data(CampaignErrorVM(
            actionBarTitle = resourceProvider.getString(R.string.nocontent_expired_campaign_title),
            title = resourceProvider.getString(R.string.nocontent_expired_title),
            description = resourceProvider.getString(R.string.nocontent_expired_campaign),
            idImage = R.drawable.expired_content,
            buttonText = resourceProvider.getString(R.string.cta_gotostorewindow),
            carouselTitle = resourceProvider.getString(R.string.nocontent_expired_carousel),
            carouselItems = topCampaigns.map { mapTopCampaign(it) }
        ))
    }

    /**
     * Differs from mapCampaign only in the action bar title and the description; title, image,
     * button and carousel are the same. An empty list gives an empty carousel.
     */
    fun mapProduct(topCampaigns: List<TopCampaign>): CampaignErrorState {
        return CampaignErrorState.Data(CampaignErrorVM(
            actionBarTitle = resourceProvider.getString(R.string.nocontent_expired_product_title),
            title = resourceProvider.getString(R.string.nocontent_expired_title),
            description = resourceProvider.getString(R.string.nocontent_expired_product),
            idImage = R.drawable.expired_content,
            buttonText = resourceProvider.getString(R.string.cta_gotostorewindow),
            carouselTitle = resourceProvider.getString(R.string.nocontent_expired_carousel),
            carouselItems = topCampaigns.map { mapTopCampaign(it) }
        ))
    }

    /**
     * Only the id and logo are set; the other CarouselItemVM fields take their defaults, so these
     * items show an image with no title or price.
     */
    protected fun mapTopCampaign(topCampaign: TopCampaign): CarouselItemVM {
        return CarouselItemVM(
            id = topCampaign.id,
            imageUrl = topCampaign.logo
        )
    }

    /**
     * The throwable is wrapped rather than passed on, so the original error stays reachable as the
     * cause of the new Exception.
     */
    fun mapError(it: Throwable): CampaignErrorState {
        return CampaignErrorState.Error(Exception(it))
    }

}
