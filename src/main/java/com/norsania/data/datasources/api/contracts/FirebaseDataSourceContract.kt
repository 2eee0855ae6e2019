/*
 * Declares three feature-switch checks, each of which emits a single Boolean.
 */
package com.norsania.data.datasources.api.contracts

import io.reactivex.Single

interface FirebaseDataSourceContract {
    fun isRecommendationEnabled(): Single<Boolean>
    fun isFacebookLoginEnabled(): Single<Boolean>
    fun is3dsEnabled(): Single<Boolean>
}
