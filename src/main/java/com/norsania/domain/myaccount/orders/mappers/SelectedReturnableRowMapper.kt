/*
 * Builds one return request from the selected rows, address, optional pickup slot and a uuid,
 * turning each row into a product entry.
 */
package com.norsania.domain.myaccount.orders.mappers

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnRequestModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnTimeFrameModel
import com.norsania.domain.myaccount.orders.models.returns.ProductRequestModel
import javax.inject.Inject

class SelectedReturnableRowMapper @Inject constructor() {

    /**
     * A null pickup slot leaves both pickup date and timeframe code null; a null comment becomes
     * an empty message; the second reason's id wins when present, so first reason 3 with second
     * reason 7 sends 7, otherwise 3.
     */
    fun map(
        fromReturnableRow: List<SelectedReturnableRowModel>,
        fromAddressId: Long,
        fromPickupTimeFrame: OrderReturnTimeFrameModel?,
        fromUuid: String
    ) = OrderReturnRequestModel(
        addressId = fromAddressId,
        pickupDate = fromPickupTimeFrame?.date,
        pickupTimeframe = fromPickupTimeFrame?.timeFrame?.code,
        products = fromReturnableRow.map { selectedRow ->
            ProductRequestModel(
                message = selectedRow.reasons.comment.orEmpty(),
                productPK = selectedRow.returnableLine.productId,
                quantity = selectedRow.quantity,
                reason = selectedRow.reasons.secondReason?.reasonId
                    ?: selectedRow.reasons.firstReason.reasonId
            )
        },
        uuid = fromUuid
    )
}
