/*
 * Maps a return's pickup delivery data into OrderReturnDeliveryModel, turning each null string
 * into an empty one.
 */
package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.datasources.api.models.returns.OrderReturnDeliveryApiModel
import com.norsania.domain.base.ListMapper
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnDeliveryModel
import javax.inject.Inject

internal class OrderReturnDeliveryMapper @Inject constructor(
    private val orderReturnTimeFrameMapper: OrderReturnTimeFrameMapper
) : ListMapper<OrderReturnDeliveryApiModel, OrderReturnDeliveryModel> {

    override fun map(from: OrderReturnDeliveryApiModel): OrderReturnDeliveryModel = OrderReturnDeliveryModel(
        address = from.address.orEmpty(),
        city = from.city.orEmpty(),
        name = from.name.orEmpty(),
        phone = from.phone.orEmpty(),
        preferredDate = from.preferredDate.orEmpty(),
        preferredTimeFrame = orderReturnTimeFrameMapper.mapTimeFrame(from.preferredPickupTime.orEmpty()),
        zipCode = from.zipCode.orEmpty()
    )
}
