/*
 * Turns the remote order list into the app's order items, formatting dates and working out each
 * order's display status. mapOrderList sends every top-level order through mapMultiCampaign, which
 * for multi-campaign orders also maps each expedition through mapOrder. Both paths share
 * toOrderStatus, which builds a status code with the premium prefix and translates the resulting
 * tracking status into an OrderStatus. The injected date formatter and premium mapper are the only
 * collaborators, and no state is kept between calls.
 */
package app.mapper.orders

import androidx.core.text.HtmlCompat
import com.norsania.remote.model.orders.OrderTrackingStatus
import com.norsania.remote.model.orders.OrderTrackingStatus.*
import com.norsania.remote.model.orders.list.OrderDataBase
import com.norsania.remote.model.orders.list.OrderListBean
import com.norsania.remote.model.orders.list.OrderMultiCampaign
import com.norsania.norsania.ui.common.date.DateFormatter
import order.OrderItemList
import order.OrderListData
import order.OrderStatus
import mappers.PremiumMapper

class OrderListMapper(
    private val dateFormatter: DateFormatter,
    private val premiumMapper: PremiumMapper
) {

    fun mapOrderList(from: OrderListBean): OrderListData {
        // The count is the number of top-level orders only; expeditions nested inside a
        // multi-campaign order are not added to it.
        return OrderListData(from.orders.map { mapMultiCampaign(it) }, from.orders.size)
    }

    /**
     * Expeditions are mapped only when the multi-campaign flag is set, so the list is empty
     * whenever the flag is false, even if the remote model carries expeditions. The parent's
     * status comes from its own campaign fields, and each expedition gets its own status from its
     * own campaign key.
     */
    fun mapMultiCampaign(from: OrderMultiCampaign): OrderItemList {
        return OrderItemList(
            orderPk = from.orderPk.toString(),
            orderCreated = dateFormatter.formatOrderListDate(from.orderCreated),
            campaignName = from.campaignName ?: "",
            isMultiCampaign = from.isMulticampaign,
            multiCampaignList = if (from.isMulticampaign) from.expeditions.map { mapOrder(it) } else listOf(),
            status = toOrderStatus(from)
        )
    }

    fun mapOrder(from: OrderDataBase): OrderItemList {
        return OrderItemList(
            orderPk = from.orderPk.toString(),
            orderCreated = dateFormatter.formatOrderListDate(from.orderCreated),
            campaignName = from.campaignName ?: "",
            status = toOrderStatus(from)
        )
    }

    // Premium campaigns prefix their tracking status with "PB-"
    private fun buildStatusCode(order: OrderDataBase): String {
        // A non-premium campaign passes its tracking status through unchanged, so premium and
        // non-premium orders are looked up under different codes even when statusTracking is the
        // same.
        return with(order) {
            (if (premiumMapper.isPremium(campaignPK)) "PB-" else "") + statusTracking
        }
    }

    /**
     * Several tracking states collapse into one app status; for example, both order-cancel codes
     * and all three premium-cancel codes become Cancelled. Any code not listed falls to Unknown,
     * which carries the status description with HTML markup stripped to plain text through
     * HtmlCompat legacy mode, or an empty string when the description is null.
     */
    private fun toOrderStatus(
        order: OrderDataBase
    ): OrderStatus = when (OrderTrackingStatus.fromStatusTracking(buildStatusCode(order))) {
        OPEN_CAMPAIGN, OPEN_CAMPAIGN_7 -> OrderStatus.Confirmed
        ORDER_CANCELED, ORDER_CANCELED_7_1, CANCELED_PREMIUM, PREMIUM_CANCELED, PREMIUM_CANCELED_2 -> OrderStatus.Cancelled

        WAITING_MERCHANDISE -> OrderStatus.WaitingMerchandise
        IN_WAREHOUSE -> OrderStatus.InWarehouse

        // Both out-of-stock codes surface as an incidence rather than as a cancellation.
        WITHOUT_STOCK, WITHOUT_STOCK_8_1 -> OrderStatus.Incidence

        ON_DELIVERY -> OrderStatus.OnDelivery
        LOST -> OrderStatus.Lost
        RETURNED_TO_WAREHOUSE -> OrderStatus.ReturnedToWarehouse

        // A closed order is shown as delivered.
        DELIVERED, ORDER_CLOSED -> OrderStatus.Delivered

        OPEN_RETURN -> OrderStatus.OpenRefund
        COLLECTED_RETURN -> OrderStatus.CollectedRefund
        REFUND_RETURN -> OrderStatus.FinishedRefund
        CANCELED_RETURN -> OrderStatus.CancelledRefund
        ORDER_CONFIRMED -> OrderStatus.InProcess
        ACTIVE_PREMIUM, PREMIUM_ACTIVE -> OrderStatus.PremiumActive
        EXPIRED_PREMIUM, PREMIUM_EXPIRED -> OrderStatus.PremiumExpired
        PREMIUM_PENDING -> OrderStatus.PremiumPending
        else -> OrderStatus.Unknown(order.statusDescription?.let { HtmlCompat.fromHtml(it, 0, null, null).toString() } ?: "")
    }

    companion object
}
