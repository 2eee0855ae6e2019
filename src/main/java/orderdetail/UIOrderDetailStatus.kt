/*
 * Order header values, where status stays null until a UiText is supplied.
 */
package orderdetail

import ui.graphics.UiText

data class UIOrderDetailStatus(
    val orderId: String = "",
    val orderCreatedDate: String = "",
    val status: UiText? = null,
)
