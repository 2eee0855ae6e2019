/*
 * Converts campaign network DTOs into domain models. mapPreOpen builds the campaign detail with
 * map and converts each product through ProductMapper using the same base url. mapTopCampaign
 * formats an image address from a string resource with the url and campaign id. The url is always
 * supplied by the caller, not looked up here.
 */
package com.norsania.norsania.data.campaign.dataSource.network

import com.norsania.norsania.R
import com.norsania.norsania.data.product.ProductMapper
import com.norsania.norsania.domain.campaign.model.CampaignDetail
import com.norsania.norsania.domain.campaign.model.CampaignPreOpen
import com.norsania.norsania.domain.campaign.model.TopCampaign
import com.norsania.norsania.model.campaign.CampaignPreOpenDTO
import com.norsania.norsania.model.campaign.CampaignPreOpenDetailDTO
import com.norsania.norsania.model.campaign.TopCampaignDTO
import com.norsania.norsania.ui.common.ResourcesProvider

import javax.inject.Inject

class CampaignMapper @Inject constructor(private val productMapper: ProductMapper,
                                         private val resourceProvider: ResourcesProvider) {

    fun map(campaign: CampaignPreOpenDetailDTO): CampaignDetail {
       // Arguments are positional, so their order must follow the CampaignDetail constructor;
       // neighbouring parameters of the same type would still compile if swapped.
       return CampaignDetail(campaign.pk,
                        campaign.name,
                        campaign.logo,
                        campaign.endDate,
                        campaign.startDate,
                        campaign.endDay,
                        campaign.startDay,
                        campaign.channel,
                        campaign.startDeliveryDate,
                        campaign.endDeliveryDate,
                        campaign.expires,
                        campaign.campaignOpen)
    }

    fun mapPreOpen(campaign: CampaignPreOpenDTO, url: String): CampaignPreOpen {
        val campaignDetail = map(campaign.campaignData)
        val products = campaign.productsData.map {
            productMapper.mapPreOpen(it, url)
        }

        return CampaignPreOpen(campaignDetail, products)
    }

    /**
     * The string resource is formatted with the url as its first argument and the campaign id as
     * its second.
     */
    fun mapTopCampaign(campaign: TopCampaignDTO, url: String): TopCampaign =
            TopCampaign(campaign.id, resourceProvider.getString(R.string.image_top_campaign, url, campaign.id))

}
