/*
 * Maps in the reverse direction, from the domain's return request to the API body sent to the
 * server.
 */
package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.datasources.api.models.returns.OrderReturnRequestApiModel
import com.norsania.domain.base.Mapper
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnRequestModel
import javax.inject.Inject

internal class OrderReturnRequestMapper @Inject constructor(
    private val productRequestMapper: ProductRequestMapper
) : Mapper<
    OrderReturnRequestModel,
    OrderReturnRequestApiModel
    > {

    // Arguments are positional, so the order addressId, pickupDate, pickupTimeframe, products,
    // uuid must match the OrderReturnRequestApiModel constructor. The products go through
    // ProductRequestMapper.
    override fun map(from: OrderReturnRequestModel) = OrderReturnRequestApiModel(
        from.addressId,
        from.pickupDate,
        from.pickupTimeframe,
        productRequestMapper.map(from.products),
        from.uuid
    )
}
