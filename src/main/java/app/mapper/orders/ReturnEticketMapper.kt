/*
 * Builds the refund detail model from a return record and its e-ticket, replacing missing fields
 * with zero or empty defaults. mapReturn hands the return lines to ReturnLineMapper, translates
 * the return status and folds in the e-ticket through mapEticket. mapEticket formats the expiry
 * date and picks the carrier type. The PDF receipt flag is passed through exactly as the caller
 * gives it.
 */
package app.mapper.orders

import com.norsania.remote.model.orders.OrderEticketRemote
import com.norsania.remote.model.orders.refunds.OrderReturnDetailApiModel
import com.norsania.remote.model.orders.refunds.OrderReturnStatusApiModel
import order.OrderEticketData
import order.OrderRefundDetail
import order.OrderStatus
import app.delivery2.CarrierType
import com.norsania.norsania.ui.common.date.DateFormatter

class ReturnEticketMapper(
    private val orderReturnLineMapper: ReturnLineMapper,
    private val dateFormatter: DateFormatter
) {
    fun mapReturn(
        from: OrderReturnDetailApiModel,
        eticket: OrderEticketRemote,
        hasPdfReturnReceipt: Boolean
    ): OrderRefundDetail {
        return OrderRefundDetail(
            amount = from.amount ?: 0f,
            date = from.date ?: "",
            orderId = from.orderId ?: 0,
            orderReturnId = from.orderReturnId ?: 0,
            products = orderReturnLineMapper.mapReturnLines(fromList = from.orderReturnLines ?: listOf()),
            status = mapReturnStatus(from.status),
            eticketData = mapEticket(eticket),
            hasPdfReturnReceipt = hasPdfReturnReceipt
        )
    }

    /**
     * The when covers every case of the remote status without an else, so a case added to it stops
     * this from compiling until it is handled here.
     */
    private fun mapReturnStatus(model: OrderReturnStatusApiModel): OrderStatus {
        return when (model) {
            OrderReturnStatusApiModel.IN_PROGRESS -> OrderStatus.InProgress
            OrderReturnStatusApiModel.CANCELLED -> OrderStatus.Cancelled
            OrderReturnStatusApiModel.PENDING -> OrderStatus.Pending
            OrderReturnStatusApiModel.AUTHORIZED -> OrderStatus.Authorized
            OrderReturnStatusApiModel.UNKNOWN -> OrderStatus.Authorized
        }
    }

    /**
     * Null drop points and drop points without a URL are left out of the link list. A missing
     * expiration yields an empty date string instead of a formatted one.
     */
    fun mapEticket(from: OrderEticketRemote): OrderEticketData =
        OrderEticketData(
            eTicketCode = from.eTicketCode ?: "",
            eTicketData = from.eTicketExpiration?.let { dateFormatter.formatExpirationDate(it) } ?: "",
            carrierName = from.carrierName ?: "",
            carrierUrl = from.carrierUrl ?: "",
            player = mapCarrier(from),
            otherLinks = from.dropPoints.mapNotNull { it?.url }
        )

    private fun mapCarrier(remote: OrderEticketRemote): CarrierType {
        // Matching is exact and case-sensitive; any other name, including null, gives OTHERS.
        return if (remote.playerName == "jadlog") {
            CarrierType.JADLOG
        } else {
            CarrierType.OTHERS
        }
    }


}
