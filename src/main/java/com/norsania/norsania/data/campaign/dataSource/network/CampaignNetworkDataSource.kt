/*
 * Resolves a base url from UrlDataSource, then fetches campaign data from ProductManager and maps
 * it to domain models. Each method waits for the url, switches with flatMapObservable to the
 * manager's Observable and maps every emission through CampaignMapper with that url. A failed url
 * lookup ends the stream before the manager is called.
 */
package com.norsania.norsania.data.campaign.dataSource.network

import com.norsania.norsania.data.url.UrlDataSource
import com.norsania.norsania.domain.campaign.model.CampaignPreOpen
import com.norsania.norsania.domain.campaign.model.TopCampaign
import com.norsania.norsania.manager.ProductManager

import javax.inject.Inject

import rx.Observable

class CampaignNetworkDataSource @Inject constructor(private val productManager: ProductManager,
                                                             private val campaignMapper: CampaignMapper,
                                                             private val urlDataSource: UrlDataSource) {

    fun getPreOrderData(pk: Int, isPremium: Boolean): Observable<CampaignPreOpen> =
            urlDataSource.getUrl().flatMapObservable { urlDataSource: String->
                productManager.getCampaignPreOpen(pk, isPremium).map {
                    // Here urlDataSource is the resolved url string, which shadows the field of
                    // the same name.
                    campaignMapper.mapPreOpen(it, urlDataSource)
                }
            }

    fun getTopCampaigns(): Observable<List<TopCampaign>> =
        urlDataSource.getUrl().flatMapObservable { urlDataSource ->
            productManager.getTopCampaigns().map { list ->
                list.map {
                    campaignMapper.mapTopCampaign(it, urlDataSource)
                }
            }
        }

}
