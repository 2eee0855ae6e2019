/*
 * Holds a tracking link's icon, target URL and link type, which defaults to web.
 */
package app.orders.tracking

import order.OrderTrackingLink
import ui.graphics.Icon

data class UIOrderTrackingLink(
    val icon: Icon,
    val url: String = "",
    val type: OrderTrackingLink.LinkType = OrderTrackingLink.LinkType.WEB
)
