/*
 * Converts Torrotia order responses into the shared order models: list rows, a list wrapper, an
 * order confirmation and a full order detail with products. Dates are formatted by the injected
 * DateFormatter and the delivery estimate by TorrotiaDeliveryDateMapper, while amounts are copied
 * across unchanged. Statuses are not matched to known values; the raw description is wrapped in
 * OrderStatus.Unknown.
 */
package app.torrotia.mapper

import com.norsania.remote.model.orders.torrotia.TorrotiaOrderDetailProductRemote
import com.norsania.remote.model.orders.torrotia.TorrotiaOrderDetailRemote
import com.norsania.remote.model.orders.torrotia.TorrotiaOrderGroupRemote
import com.norsania.remote.model.orders.torrotia.TorrotiaOrderListRemote
import com.norsania.remote.model.orders.torrotia.TorrotiaOrderRemote
import com.norsania.norsania.ui.common.date.DateFormatter
import order.OrderConfirmation
import order.OrderDetail
import order.OrderDetailProduct
import order.OrderItemList
import order.OrderListData
import order.OrderStatus

class TorrotiaOrdersMapper(
    private val torrotiaDeliveryDateMapper: TorrotiaDeliveryDateMapper,
    private val dateFormatter: DateFormatter,
) {

    fun mapProduct(from: TorrotiaOrderDetailProductRemote): OrderDetailProduct =
        OrderDetailProduct(
            imageURL = from.imageUrl,
            description = from.name,
            quantity = from.quantity,
            total = from.price
        )

    fun mapOrder(from: TorrotiaOrderRemote): OrderItemList =
        OrderItemList(
            orderPk = from.orderId,
            orderCreated = dateFormatter.formatOrderListDate(from.creationDate),
            status = OrderStatus.Unknown(from.statusDescription)
        )

    /**
     * totalItems counts only the orders in this response, so an empty list gives 0.
     */
    fun mapOrderList(from: TorrotiaOrderListRemote): OrderListData =
        OrderListData(
            orders = (from.list.map { x -> mapOrder(x) }),
            totalItems = from.list.size
        )

    /**
     * The address is built as one line joined with " - ", and transactionId comes from the first
     * sub-order; first() throws NoSuchElementException if orders is empty.
     */
    fun mapOrderGroup(orderDetail: TorrotiaOrderGroupRemote): OrderConfirmation {
        val orderDetailRemote = orderDetail.orderData
        return OrderConfirmation(
            address = orderDetailRemote.type + " " + orderDetailRemote.street + " - " + orderDetailRemote.number + " - " + orderDetailRemote.postalCode + " - " + orderDetailRemote.city + " - " + orderDetailRemote.state,
            subtotal = orderDetailRemote.subtotal,
            shippingCosts = orderDetailRemote.totalShipping,
            discount = orderDetailRemote.totalDiscount,
            installmentCost = orderDetailRemote.totalInstallment,
            total = orderDetailRemote.total,
            transactionId = orderDetailRemote.orders.first().transactionId
        )
    }

    /**
     * Unlike the confirmation, the address here spans two lines. The delivery range is computed
     * from today's date at mapping time, not from the creation date. When orderReturn is absent,
     * showReturnButton is false and returnUrl is null.
     */
    fun mapOrderDetail(orderDetail: TorrotiaOrderDetailRemote): OrderDetail {
        val orderDetailRemote = orderDetail.orderData

        return OrderDetail(
            orderId = orderDetailRemote.orderId,
            orderCreated = dateFormatter.formatOrderDetailDate(orderDetailRemote.creationDate),
            shippingEstimateDate = torrotiaDeliveryDateMapper.formatEstimateRange(orderDetailRemote.shippingEstimate),
            address = "${orderDetailRemote.type} ${orderDetailRemote.street}, ${orderDetailRemote.number}\n${orderDetailRemote.postalCode} ${orderDetailRemote.city} (${orderDetailRemote.state})",
            subtotal = orderDetailRemote.subtotal,
            shippingCosts = orderDetailRemote.totalShipping,
            discount = orderDetailRemote.totalDiscount,
            total = orderDetailRemote.totalValue,
            transactionId = orderDetailRemote.transactionId,
            status = OrderStatus.Unknown(orderDetailRemote.statusDescription),
            products = orderDetailRemote.items.map { item -> mapProduct(item) },
            showReturnButton = orderDetail.orderReturn?.enabled ?: false,
            returnUrl = orderDetail.orderReturn?.url
        )
    }
}
