/*
 * Turns the domain's returnable order lines into the row items the return flow edits, one item per
 * line and in the same order.
 */
package com.norsania.presentation.myaccount.orders.returnflow.items.mappers

import com.norsania.domain.base.Mapper
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel
import javax.inject.Inject

class OrderReturnableItemMapper @Inject constructor() :
        Mapper<List<OrderReturnableLineModel>, List<OrderReturnableItemModel>> {

    override fun map(from: List<OrderReturnableLineModel>): List<OrderReturnableItemModel> {
        return from.map {
            // Quantity starts at the line's full returnableQuantity, and every other field keeps
            // its default, so no row starts checked or with a reason.
            OrderReturnableItemModel(it, quantity = it.returnableQuantity)
        }
    }

}
