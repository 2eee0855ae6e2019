/*
 * Exposes three feature flags by forwarding each call unchanged to the Firebase data source, with
 * no caching or mapping here.
 */
package com.norsania.data.repositories

import com.norsania.data.datasources.api.contracts.FirebaseDataSourceContract
import com.norsania.domain.repositories.FirebaseRepositoryContract

import io.reactivex.Single

import javax.inject.Inject

class FirebaseRepository @Inject constructor(
    private val firebaseDataSource: FirebaseDataSourceContract
) : FirebaseRepositoryContract {

    override fun is3dsEnabled() = firebaseDataSource.is3dsEnabled()

    override fun isRecommendationEnabled() = firebaseDataSource.isRecommendationEnabled()

    /**
     * Passes the data source's Single through, so its errors reach callers unchanged.
     */
    override fun isFacebookLoginEnabled(): Single<Boolean> = firebaseDataSource.isFacebookLoginEnabled()

}
