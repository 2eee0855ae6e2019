/*
 * Passes the features repository's Single on unchanged, adding no schedulers, caching or error
 * handling, so threading and failures are left to the subscriber.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.myaccount.orders.models.features.FeaturesModel
import com.norsania.domain.repositories.FeaturesRepositoryContract

import io.reactivex.Single

import javax.inject.Inject

class GetFeaturesUseCase @Inject constructor(
    private val repository: FeaturesRepositoryContract
) {

    fun execute(): Single<FeaturesModel> {
        return repository.getFeatures()
    }

}
