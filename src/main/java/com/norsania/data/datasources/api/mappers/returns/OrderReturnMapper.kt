/*
 * Maps the short return summaries listed in an order detail. It fills a default for each null
 * field and translates the status enum one to one. OrderDetailMapper calls the list form inherited
 * from ListMapper.
 */
package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.datasources.api.models.returns.OrderReturnApiModel
import com.norsania.data.datasources.api.models.returns.enums.OrderReturnStatusApiModel
import com.norsania.domain.base.ListMapper
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnModel
import com.norsania.domain.myaccount.orders.models.returns.enums.OrderReturnStatusModel
import javax.inject.Inject

class OrderReturnMapper @Inject constructor() : ListMapper<OrderReturnApiModel, OrderReturnModel> {

    /**
     * A missing id becomes 0L, so id 0 cannot be told apart from absent data.
     */
    override fun map(from: OrderReturnApiModel): OrderReturnModel {
        return OrderReturnModel(
            date = from.date.orEmpty(),
            id = from.id ?: 0L,
            status = mapStatus(from.status)
        )
    }

    /**
     * This is the same table as in OrderReturnDetailMapper, and both must change together. The
     * exhaustive when fails to compile if the API enum gains a constant.
     */
    private fun mapStatus(status: OrderReturnStatusApiModel): OrderReturnStatusModel = when (status) {
        OrderReturnStatusApiModel.CANCELLED -> OrderReturnStatusModel.CANCELLED
        OrderReturnStatusApiModel.PENDING -> OrderReturnStatusModel.PENDING
        OrderReturnStatusApiModel.AUTHORIZED -> OrderReturnStatusModel.AUTHORIZED
        OrderReturnStatusApiModel.IN_PROGRESS -> OrderReturnStatusModel.IN_PROGRESS
        OrderReturnStatusApiModel.UNKNOWN -> OrderReturnStatusModel.UNKNOWN
    }
}
