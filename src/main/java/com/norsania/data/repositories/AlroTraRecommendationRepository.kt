package com.norsania.data.repositories

import api.ShareApi
import arrow.core.Either
import arrow.core.raise.either
import auth.TokenProvider
import datasource.SizeBayApiDataSource
import errors.AppError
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

    override suspend fun shareItem(itemId: String): Either<AppError, CalmeLia?> {
        return withContext(dispatcher) {
            either {
                // Inside either, bind ends the block with Left on the first failure, so a missing
                // access key stops the product lookup.
                val alroTraAccessKey = alroTraApiDataSource.getAccessKey().bind()

                // The token is fetched again for each call, so each request can carry a different
                // token.
                val alroTraProduct = alroTraApiDataSource.getProduct(
                    itemId, alroTraAccessKey, provider.getToken()
                ).bind()

                val productId = alroTraProduct.productId

                // a failed recommendation lookup is not an error, the links are built without it
                val recommendation = alroTraApiDataSource.getRecommendation(
                    productId, alroTraAccessKey, provider.getToken()
                ).getOrNull()

                // The block's result is the builder's return value, which may be null.
                mapper.createAlroTraLinks(
                    alroTraProduct,
                    recommendation,
                    alroTraAccessKey,
                    provider.getToken()
                )
            }
        }
    }
}
