/*
 * Converts domain order data into the order list's tab states and rows. Each business type gets a
 * tab with a title. Orders are flattened into a single row list, and the status text for each row
 * comes from OrderStatusTextMapper.
 */
package orderlist

import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType

import app.orderlist.OrderListRow
import app.orderlist.UIOrderListTabState as OrderListTabState

import order.OrderItemList as OrderItemListDomain

import ui.graphics.UiText

class OrderListMapper(
    private val orderStatusMapper: OrderStatusTextMapper
) {

    fun toBusinessTypeItems(businessTypeList: List<BusinessType>): List<OrderListTabState> {
        return businessTypeList.map { businessType ->
            OrderListTabState(
                businessType = businessType,
                title = titleFor(businessType),
            )
        }
    }

    /**
     * A multi-campaign order adds a header and then one row per campaign, and its own fields are
     * not emitted. For example, input [A single, B multi with 2 campaigns] gives [row A, header,
     * row B1, row B2], which is 4 rows. Empty input gives an empty list.
     */
    fun toOrderItems(from: List<OrderItemListDomain>, businessType: BusinessType): List<OrderListRow> {
        return mutableListOf<OrderListRow>()
            .also { result ->
                from.forEach { domain ->
                    if (domain.isMultiCampaign) {
                        result.add(OrderListRow.UIMulticampaignHeader)
                        result.addAll(domain.multiCampaignList.map { item -> toOrderItem(item, businessType, isMultiCampaign = true) })
                    } else {
                        result.add(toOrderItem(domain, businessType))
                    }
                }
            }
    }

    /**
     * isMultiCampaign stays false unless toOrderItems passes true for entries taken from
     * multiCampaignList.
     */
    fun toOrderItem(from: OrderItemListDomain, businessType: BusinessType, isMultiCampaign: Boolean = false): OrderListRow.UIOrderItemList {
        return OrderListRow.UIOrderItemList(
            businessType = businessType,
            orderId = from.orderPk,
            name = from.campaignName,
            orderCreated = from.orderCreated,
            isMultiCampaign = isMultiCampaign,
            statusMessage = orderStatusMapper.toText(from.status),
        )
    }

    private fun titleFor(businessType: BusinessType): UiText {
        return when (businessType) {
            BusinessType.FLASH_SALES -> {
                UiText.ResourceText(R.string.order_list_norsania_title)
            }
            BusinessType.MARKETPLACE -> {
                UiText.ResourceText(R.string.order_list_marketplace_title)
            }
            else -> {
                // Any business type other than the two above gets an empty literal title.
                UiText.LiteralText("")
            }
        }
    }
}
