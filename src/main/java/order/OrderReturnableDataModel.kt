package order

import java.util.Date

/**
 * dates and timeFrames are separate lists; userAddressList defaults to empty when omitted.
 */
data class OrderReturnableDataModel(
        val dates: List<Date>,
        val timeFrames: List<DayPeriod>,
        val returnableLines: List<OrderRefundProduct>,
        val reasons: OrderReturnReasonModel,
        val userAddressList: List<UserAddressResponse> = emptyList()
)
