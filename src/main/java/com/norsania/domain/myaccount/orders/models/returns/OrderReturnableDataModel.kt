/*
 * Bundles return options: dates, time frames, returnable lines, the root reason and an optional
 * member.
 */
package com.norsania.domain.myaccount.orders.models.returns

import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import java.util.Date

data class OrderReturnableDataModel(
    val dates: List<Date>,
    val timeFrames: List<OrderReturnTimeFrameModel>,
    val returnableLines: List<OrderReturnableLineModel>,
    val reasons: OrderReturnReasonModel,
    val userMember: UserMemberModel ? = null
)
