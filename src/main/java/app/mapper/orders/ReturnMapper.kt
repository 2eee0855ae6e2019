/*
 * Maps summary return records into OrderReturnExtra, defaulting missing dates and ids and reducing
 * the remote return status to an OrderStatus.
 */
package app.mapper.orders

import com.norsania.remote.model.orders.refunds.OrderReturnApiModel
import com.norsania.remote.model.orders.refunds.OrderReturnStatusApiModel
import mapper.ApiModelMapper
import order.OrderReturnExtra
import order.OrderStatus

class ReturnMapper : ApiModelMapper<OrderReturnApiModel, OrderReturnExtra> {
    override fun mapList(list: List<OrderReturnApiModel>): List<OrderReturnExtra> {
        return super.mapList(list)
    }

    override fun map(from: OrderReturnApiModel): OrderReturnExtra {
        return with(from) {
            OrderReturnExtra(
                date = date ?: "",
                id = id ?: 0,
                status = mapStatus(status)
            )
        }
    }

    /**
     * A null status and UNKNOWN, the one remote value not listed, both become OrderStatus.Unknown
     * built with its default argument.
     */
    private fun mapStatus(model: OrderReturnStatusApiModel?) = when (model) {
        OrderReturnStatusApiModel.CANCELLED -> OrderStatus.Cancelled
        OrderReturnStatusApiModel.PENDING -> OrderStatus.Pending
        OrderReturnStatusApiModel.AUTHORIZED -> OrderStatus.Authorized
        OrderReturnStatusApiModel.IN_PROGRESS -> OrderStatus.InProgress
        else -> OrderStatus.Unknown()
    }
}
