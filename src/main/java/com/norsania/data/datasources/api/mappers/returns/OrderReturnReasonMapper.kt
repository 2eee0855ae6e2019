/*
 * Maps return reasons that can nest: each reason's options are themselves reasons and are mapped
 * by the same map. The recursion stops where a reason has no options.
 */
package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.datasources.api.models.returns.OrderReturnReasonApiModel
import com.norsania.data.datasources.api.models.returns.OrderReturnReasonsApiModel
import com.norsania.domain.base.ListMapper
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonsModel
import javax.inject.Inject

internal class OrderReturnReasonMapper @Inject constructor() :
    ListMapper<OrderReturnReasonApiModel, OrderReturnReasonModel> {

    override fun map(from: OrderReturnReasonApiModel): OrderReturnReasonModel {
        return OrderReturnReasonModel(
            id = from.id ?: 0,
            titleCopyId = from.titleCopyId.orEmpty(),
            extraInfoPlaceholderCopyId = from.extraInfoPlaceholderCopyId.orEmpty(),
            optionList = mapReasons(from.optionList ?: OrderReturnReasonsApiModel())
        )
    }

    private fun mapReasons(from: OrderReturnReasonsApiModel): OrderReturnReasonsModel {
        return OrderReturnReasonsModel(
            placeholderCopyId = from.placeholderCopyId.orEmpty(),
            options = from.options?.map { map(it) } ?: emptyList()
        )
    }
}
