/*
 * Forwards the basket update to ShippingAddressApi and returns either an ApiError or Unit, as
 * RemoteDataSource declares.
 */
package app.shipping.data

import app.net.ApiResponseRepository
import app.shipping.api.ShippingAddressApi
import app.shipping.datasource.RemoteDataSource

/**
 * RemoteDataSource over ShippingAddressApi: the basket update, or its error.
 */
class ShippingAddressRepositoryImpl(private val shippingAddressApi: ShippingAddressApi) : ApiResponseRepository(), RemoteDataSource {

    /**
     * The empty map drops any response payload, so callers only learn success or the error.
     */
    override suspend fun updateBasket(basketId: Long, language: String) =
        executeForData { shippingAddressApi.updateBasket(basketId, language) }.map { }.toEither()
}
