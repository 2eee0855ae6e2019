/*
 * Fetches the feature set from the SelfCare API through a Retrofit service and maps the response
 * into the domain FeaturesModel.
 */
package com.norsania.data.datasources.api

import com.norsania.data.datasources.api.client.ApiClient
import com.norsania.data.datasources.api.contracts.FeaturesApiDataSourceContract
import com.norsania.data.datasources.api.mappers.features.FeaturesMapper
import com.norsania.data.datasources.api.services.FeaturesApiService
import com.norsania.domain.myaccount.orders.models.features.FeaturesModel
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class FeaturesApiDataSource @Inject constructor(
    @Named("SelfCare") apiClient: ApiClient,
    private val featuresMapper: FeaturesMapper
) : FeaturesApiDataSourceContract {

    /**
     * Public, so callers can reach the raw Retrofit service directly.
     */
    val service: FeaturesApiService = apiClient.retrofit.create(FeaturesApiService::class.java)

    /**
     * The mapper runs on the emitted response, and an error from the request passes through
     * unchanged.
     */
    override fun getFeatures(): Single<FeaturesModel> =
        service.getFeatures().map(featuresMapper::map)

}
