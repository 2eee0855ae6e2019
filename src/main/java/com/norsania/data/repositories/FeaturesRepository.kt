/*
 * Fetches the feature settings from the API and keeps their currency in app memory, where
 * ReturnsRepository.getCurrency reads it.
 */
package com.norsania.data.repositories

import com.norsania.data.datasources.api.contracts.FeaturesApiDataSourceContract
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import com.norsania.domain.myaccount.orders.models.features.FeaturesModel
import com.norsania.domain.repositories.FeaturesRepositoryContract

import io.reactivex.Single

import javax.inject.Inject

class FeaturesRepository @Inject constructor(
    private val featuresApiDataSource: FeaturesApiDataSourceContract,
    private val appMemoryDataSource: AppMemoryDataSourceContract
) : FeaturesRepositoryContract {

    override fun getFeatures(): Single<FeaturesModel> {
        return featuresApiDataSource.getFeatures().map {
            // This side effect sits inside map, so currency is stored only when the Single is
            // subscribed and succeeds; the model passes through unchanged.
            appMemoryDataSource.currency = it.currency
            it
        }
    }
}
