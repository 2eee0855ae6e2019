package com.norsania.data.repositories

import api.ShareApi
import app.auth.StateHolder as TokenProvider
import datasource.SizeBayService as SizeBayApiDataSource
import result.Result2
import result.cancellation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import size.recommendation.CalmeLia
import alrotra.AlroTraUrlBuilder

class AlroTraRecommendationRepository(
    private val alroTraApiDataSource: SizeBayApiDataSource,
    private val mapper: AlroTraUrlBuilder,
    private val provider: TokenProvider,
    private val dispatcher: CoroutineDispatcher
) : ShareApi {

    override suspend fun shareItem(itemId: String): Result2<CalmeLia?> {
        return withContext(dispatcher) {
            cancellation {
                // Inside cancellation, bind ends the block with the first failure, so a missing
                // access key stops the product lookup.
                val alroTraAccessKey = alroTraApiDataSource.loadAlroTraDefault().bind()

                val alroTraProduct = alroTraApiDataSource.fetchAlroTraById(
                    itemId, alroTraAccessKey, provider.buildNumber
                ).bind()

                val productId = alroTraProduct.productId

                // a failed recommendation lookup is not an error, the links are built without it
                val recommendation = alroTraApiDataSource.fetchAlroTra(
                    productId, alroTraAccessKey, provider.buildNumber
                ).getOrNull()

                // The block's result is the builder's return value, which may be null.
                mapper.createAlroTraLinks(
                    alroTraProduct,
                    recommendation,
                    alroTraAccessKey,
                    provider.buildNumber
                )
            }
        }
    }
}
