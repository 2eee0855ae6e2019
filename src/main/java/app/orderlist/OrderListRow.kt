/*
 * Models the rows an order list can show: a header row with no data, or an order entry with its
 * business type, id, name, creation text and status message.
 */
package app.orderlist

import com.norsania.core.model.enums.BusinessType
import ui.graphics.UiText

sealed interface OrderListRow {
    /**
     * A single shared instance, since the header carries no fields.
     */
    data object UIMulticampaignHeader : OrderListRow
    data class UIOrderItemList(
        val businessType: BusinessType,
        val orderId: String,
        val name: String,
        val orderCreated: String,
        val isMultiCampaign: Boolean,
        val statusMessage: UiText
    ) : OrderListRow

}
