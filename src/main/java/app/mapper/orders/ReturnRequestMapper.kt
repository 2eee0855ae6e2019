/*
 * Builds the remote return request from an order return request, converting its products through
 * ProductRequestMapper and adding a uuid supplied by the caller.
 */
package app.mapper.orders

import com.norsania.remote.model.orders.OrderReturnRequestApiModel
import order.OrderReturnRequestModel

class ReturnRequestMapper(private val productRequestMapper: ProductRequestMapper) {

    /**
     * Arguments are positional, so their order must follow the API model's constructor, with uuid
     * placed between the products and the refund method.
     */
    fun toReturnRequest(from: OrderReturnRequestModel, uuid: String): OrderReturnRequestApiModel {
        return OrderReturnRequestApiModel(
            from.addressId,
            productRequestMapper.mapList(from.products),
            uuid,
            from.refundMethodId,
            from.bonusable,
            from.memberCPF
        )
    }
}
