/*
 * Maps remote return reasons into app models, where a reason can hold a nested list of sub-reasons
 * that are mapped by the same map function. Because map and mapReasons call each other, the
 * recursion goes as deep as the nesting in the remote data. It stops at reasons whose options are
 * null or empty. A null option list is replaced by a default-constructed remote model before
 * mapping.
 */
package app.mapper.orders

import com.norsania.remote.model.orders.OrderReturnReasonApiModel
import com.norsania.remote.model.orders.OrderReturnReasonsApiModel
import mapper.ApiModelMapper
import order.OrderReturnReasonModel
import order.OrderReturnReasonsModel

class ReturnReasonsMapper : ApiModelMapper<OrderReturnReasonApiModel, OrderReturnReasonModel> {

    override fun map(from: OrderReturnReasonApiModel): OrderReturnReasonModel {
        return with(from) {
            OrderReturnReasonModel(
                id = id ?: 0,
                titleCopyId = titleCopyId ?: "",
                extraInfoPlaceholderCopyId = extraInfoPlaceholderCopyId ?: "",
                optionList = mapReasons(optionList ?: OrderReturnReasonsApiModel())
            )
        }
    }

    private fun mapReasons(model: OrderReturnReasonsApiModel): OrderReturnReasonsModel {
        return with(model) {
            OrderReturnReasonsModel(
                placeholderCopyId = placeholderCopyId ?: "",
                options = options?.map { map(it) } ?: listOf()
            )
        }
    }
}
