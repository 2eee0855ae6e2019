/*
 * Updates a basket on the remote data source with a fixed language code, then reloads the basket
 * summary, stopping at the first ApiError.
 */
package app.checkout.shipping

import arrow.core.Either
import arrow.core.raise.either
import app.errors.ApiError
import app.basket.checkout.BasketRepository
import app.shipping.datasource.RemoteDataSource

class BasketShippingRepository(
    private val remoteDataSource: RemoteDataSource,
    private val basketDelegate: BasketRepository
) {

    suspend fun syncBasket(basketId: Long): Either<ApiError, Unit> = either {
        remoteDataSource.updateBasket(basketId, MEXICO_LANGUAGE).bind()
        // Runs only if the remote update succeeded.
        basketDelegate.loadBasketSummary().bind()
        Unit
    }

    companion object {
        const val MEXICO_LANGUAGE = "MA"
    }

}
