/*
 * Assembles the full return detail and delegates the delivery block to OrderReturnDeliveryMapper
 * and the line items to OrderReturnLineMapper. It does not implement Mapper, because the amount
 * and the line prices need the currency, and the line images need the environment and country
 * code. The caller passes all three.
 */
package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.Environment
import com.norsania.data.datasources.api.models.returns.OrderReturnDetailApiModel
import com.norsania.data.datasources.api.models.returns.enums.OrderReturnStatusApiModel
import com.norsania.domain.extensions.formatPrice
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnDetailModel
import com.norsania.domain.myaccount.orders.models.returns.enums.OrderReturnStatusModel
import javax.inject.Inject

internal class OrderReturnDetailMapper @Inject constructor(
    private val orderReturnDeliveryMapper: OrderReturnDeliveryMapper,
    private val orderReturnLineMapper: OrderReturnLineMapper
) {

    fun map(
        from: OrderReturnDetailApiModel,
        currency: CurrencyModel,
        environment: Environment,
        countryCode: String
    ): OrderReturnDetailModel {
        return OrderReturnDetailModel(
            amount = from.amount?.formatPrice(currency) ?: "",
            date = from.date.orEmpty(),
            orderId = from.orderId ?: 0L,
            orderReturnDelivery = orderReturnDeliveryMapper.map(from.orderReturnDelivery),
            orderReturnId = from.orderReturnId ?: 0L,
            orderReturnLines = orderReturnLineMapper.map(
                from.orderReturnLines.orEmpty(),
                currency,
                environment,
                countryCode
            ),
            status = mapStatus(from.status)
        )
    }

    /**
     * This mapping must stay the same as the one in OrderReturnMapper. The when has no else
     * branch, so a new API status stops compilation until a branch is added here.
     */
    private fun mapStatus(status: OrderReturnStatusApiModel): OrderReturnStatusModel = when (status) {
        OrderReturnStatusApiModel.CANCELLED -> OrderReturnStatusModel.CANCELLED
        OrderReturnStatusApiModel.PENDING -> OrderReturnStatusModel.PENDING
        OrderReturnStatusApiModel.AUTHORIZED -> OrderReturnStatusModel.AUTHORIZED
        OrderReturnStatusApiModel.IN_PROGRESS -> OrderReturnStatusModel.IN_PROGRESS
        OrderReturnStatusApiModel.UNKNOWN -> OrderReturnStatusModel.UNKNOWN
    }
}
