/*
 * Maps an order detail response into OrderDetailModel and never yields nulls. Missing strings
 * become empty, a missing showReturnButton becomes false, and the return summaries go through
 * OrderReturnMapper.
 */
package com.norsania.data.datasources.api.mappers.orders

import com.norsania.data.datasources.api.mappers.returns.OrderReturnMapper
import com.norsania.data.datasources.api.models.orders.OrderDetailApiModel
import com.norsania.domain.base.Mapper
import com.norsania.domain.myaccount.orders.models.orders.OrderDetailModel
import javax.inject.Inject

open class OrderDetailMapper @Inject constructor(
    private val orderReturnMapper: OrderReturnMapper
) : Mapper<OrderDetailApiModel, OrderDetailModel> {
    override fun map(from: OrderDetailApiModel): OrderDetailModel = OrderDetailModel(
        returnCopyId = from.returnCopyId.orEmpty(),
        returnInfoActionId = from.returnInfoActionId.orEmpty(),
        returnInfoActionURL = from.returnInfoActionUrl.orEmpty(),
        returnModels = orderReturnMapper.map(from.returnModels.orEmpty()),
        showReturnButton = from.showReturnButton ?: false,
        uuid = from.uuid.orEmpty()
    )
}
