/*
 * Declares one call that loads the features model as a single reactive result.
 */
package com.norsania.data.datasources.api.contracts

import com.norsania.domain.myaccount.orders.models.features.FeaturesModel
import io.reactivex.Single

interface FeaturesApiDataSourceContract {
    fun getFeatures(): Single<FeaturesModel>
}
