/*
 * Retrofit declaration that fetches the feature set; the v=2 query is part of the fixed path, so
 * every call sends it.
 */
package com.norsania.data.datasources.api.services

import com.norsania.data.datasources.api.models.features.FeaturesApiModel
import io.reactivex.Single
import retrofit2.http.GET

interface FeaturesApiService {

    @GET(FEATURES_ENDPOINT)
    fun getFeatures(): Single<FeaturesApiModel>

    companion object {
        private const val FEATURES_ENDPOINT = "/features?v=2"
    }
}
