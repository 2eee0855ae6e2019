/*
 * Merges the returnable-data and return-reason API responses into one domain model for an order
 * return. Dates pass through, time frames go through TimeFrameMapper, each returnable line is
 * copied with defaults, and reasons go through ReturnReasonsMapper.
 */
package app.mapper.orders

import com.norsania.remote.model.orders.OrderReturnReasonApiModel
import com.norsania.remote.model.orders.OrderReturnableDataApiModel
import order.OrderReturnableDataModel
import order.OrderReturnableLineModel

class ReturnableDataMapper(private val orderReturnReasonMapper: ReturnReasonsMapper, private val orderReturnTimeFrameMapper: TimeFrameMapper) {

    /**
     * Null API values never reach the domain line: strings become empty, numbers become zero, and
     * refundable is true only for an explicit true, so null counts as not refundable. A missing
     * dates list becomes an empty list.
     */
    fun toReturnableData(fromReturnableData: OrderReturnableDataApiModel, fromReturnReason: OrderReturnReasonApiModel): OrderReturnableDataModel {
        return OrderReturnableDataModel(
            fromReturnableData.dates ?: emptyList(),
            orderReturnTimeFrameMapper.toTimeFrameList(fromReturnableData.timeFrames),
            fromReturnableData.returnableLines.map { line ->
                OrderReturnableLineModel(
                    line.campaignName ?: "",
                    line.description ?: "",
                    line.imgUrl ?: "",
                    line.price ?: 0F,
                    line.productPK ?: 0,
                    line.pvp ?: 0F,
                    line.pvs ?: 0F,
                    line.quantity ?: 0,
                    line.refundable == true,
                    line.returnableQuantity ?: 0,
                    line.size ?: ""
                )
            },
            orderReturnReasonMapper.map(fromReturnReason)
        )
    }
}
