/*
 * Adapts PremiumApiDataSource to the HistoryApi contract, running each call on the injected
 * dispatcher and passing data-source failures back unchanged. getHistory reduces a successful
 * status fetch to Result.Success(Unit), so its caller learns only whether the fetch succeeded.
 */
package com.norsania.data.repositories

import premium.PremiumSubscriptionButton
import result.Result2 as Result
import app.datasource.PremiumApiDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import api.HistoryApi
import mappers.PremiumMapper

internal class PremiumRepository(
    private val premiumApiDataSource: PremiumApiDataSource,
    private val premiumMapper: PremiumMapper,
    private val dispatcher: CoroutineDispatcher
) : HistoryApi {

    override suspend fun getHistory(): Result<Unit> =
        withContext(dispatcher) {
            when (val result = premiumApiDataSource.fetchPremiumStatus()) {
                is Result.Success -> {
                    // The response body is read but not used
                    result.data
                    // Whatever the status payload holds, a success from the data source always
                    // ends here as Unit.
                    Result.Success(Unit)
                }
                is Result.Failure -> result
            }
        }

    override suspend fun clearHistory(): Result<PremiumSubscriptionButton> =
        withContext(dispatcher) {
            when (val result = premiumApiDataSource.fetchPremiumDetails()) {
                is Result.Success -> {
                    // The full details response goes to the mapper, and the resulting
                    // PremiumSubscriptionButton becomes the success value.
                    premiumMapper.mapSubscriptionButton(result.data)
                        .let { Result.Success(it) }
                }
                is Result.Failure -> result
            }
        }
}
