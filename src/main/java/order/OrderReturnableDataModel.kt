/*
 * Bundles candidate dates, time frames, returnable lines and one root reason, and userAddressList
 * defaults to empty when it is omitted.
 */
package order

import address.MemberAddress
import java.util.Date

data class OrderReturnableDataModel(
        val dates: List<Date>,
        val timeFrames: List<OrderReturnTimeFrameModel>,
        val returnableLines: List<OrderReturnableLineModel>,
        val reasons: OrderReturnReasonModel,
        val userAddressList: List<MemberAddress> = emptyList()
)
