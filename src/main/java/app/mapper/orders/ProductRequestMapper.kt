/*
 * Copies an order product request into its remote API model, field by field and in constructor
 * order.
 */
package app.mapper.orders

import mapper.ApiModelMapper
import com.norsania.remote.model.orders.ProductRequestApiModel
import order.OrderProductRequestModel

class ProductRequestMapper : ApiModelMapper<OrderProductRequestModel, ProductRequestApiModel> {
    /**
     * map only delegates, so the interface entry point and toProductRequest always give the same
     * result; ReturnRequestMapper calls mapList on this class for each product list.
     */
    override fun map(from: OrderProductRequestModel): ProductRequestApiModel {
        return toProductRequest(from)
    }

    fun toProductRequest(from: OrderProductRequestModel): ProductRequestApiModel {
        return ProductRequestApiModel(
            from.message,
            from.productPK,
            from.quantity,
            from.reason
        )
    }
}
