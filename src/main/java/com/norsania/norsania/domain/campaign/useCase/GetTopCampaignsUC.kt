/*
 * Exposes the top campaigns list by returning CampaignRepository.getTopCampaigns() unchanged, with
 * no filtering, mapping or scheduling of its own.
 */
package com.norsania.norsania.domain.campaign.useCase

import com.norsania.norsania.data.campaign.CampaignRepository
import com.norsania.norsania.domain.campaign.model.TopCampaign
import javax.inject.Inject
import rx.Observable

class GetTopCampaignsUC @Inject constructor(private val campaignRepository: CampaignRepository) {
    fun execute(): Observable<List<TopCampaign>> {
        return campaignRepository.getTopCampaigns()
    }
}
