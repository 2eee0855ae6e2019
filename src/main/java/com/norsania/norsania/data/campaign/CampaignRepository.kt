/*
 * Passes each request straight through to the network data source. It returns RxJava 1
 * Observables, one for a campaign's pre-open data and one for the list of top campaigns.
 */
package com.norsania.norsania.data.campaign

import com.norsania.norsania.data.campaign.dataSource.network.CampaignNetworkDataSource
import com.norsania.norsania.domain.campaign.model.CampaignPreOpen
import com.norsania.norsania.domain.campaign.model.TopCampaign

import javax.inject.Inject

import rx.Observable

class CampaignRepository @Inject constructor(private val campaignDataSource: CampaignNetworkDataSource) {

    fun getCampaignPreOpen(pk: Int, isPremium: Boolean): Observable<CampaignPreOpen> {
        return campaignDataSource.getPreOrderData(pk, isPremium)
    }

    fun getTopCampaigns(): Observable<List<TopCampaign>> {
        return campaignDataSource.getTopCampaigns()
    }

}
