package app.shipping.datasource

import app.errors.ApiError
import arrow.core.Either

/**
 * Remote side of the basket's shipping: asks the server to update basket [basketId] in the given
 * language. Read by app.checkout.shipping.BasketShippingRepository before it refreshes the basket.
 */
interface RemoteDataSource {

    suspend fun updateBasket(basketId: Long, language: String): Either<ApiError, Unit>
}
