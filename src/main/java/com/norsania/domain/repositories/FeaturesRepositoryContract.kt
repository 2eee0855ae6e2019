/*
 * Declares one call that emits the features model as a Single.
 */
package com.norsania.domain.repositories

import com.norsania.domain.myaccount.orders.models.features.FeaturesModel
import io.reactivex.Single

interface FeaturesRepositoryContract {

    fun getFeatures(): Single<FeaturesModel>
}
