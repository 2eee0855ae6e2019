/*
 * Converts remote return lines into refund products one for one, keeping their order and replacing
 * each missing field with zero or an empty string.
 */
package app.mapper.orders

import com.norsania.remote.model.orders.refunds.OrderReturnLineApiModel
import order.OrderRefundProduct

class ReturnLineMapper {
    fun mapReturnLines(fromList: List<OrderReturnLineApiModel>): List<OrderRefundProduct> {
        return fromList.map {
            OrderRefundProduct(
                description = it.description ?: "",
                id = it.id ?: 0,
                imgUrl = it.imgUrl ?: "",
                price = it.price ?: 0f,
                quantity = it.quantity ?: 0
            )
        }
    }
}
