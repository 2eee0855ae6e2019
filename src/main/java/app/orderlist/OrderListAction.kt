/*
 * Defines the order list's user actions; opening an order's detail carries its key, campaign name,
 * multi-campaign flag and business type.
 */
package app.orderlist

import com.norsania.core.model.enums.BusinessType
import events.UiEvent

sealed interface OrderListAction : UiEvent {
    data class GoToOrderDetail(
        val orderPk: String,
        val campaignName: String,
        val isMultiCampaign: Boolean,
        val businessType: BusinessType
    ) : OrderListAction
}
