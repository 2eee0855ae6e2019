/*
 * Declares three flag checks, each emitted asynchronously as a Single Boolean.
 */
package com.norsania.domain.repositories

import io.reactivex.Single

interface FirebaseRepositoryContract {

    fun isFacebookLoginEnabled(): Single<Boolean>
    fun isRecommendationEnabled(): Single<Boolean>
    fun is3dsEnabled(): Single<Boolean>
}
