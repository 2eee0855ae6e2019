/*
 * One tab of the order list, keyed by business type, with its title, selection and loading flags,
 * its rows and an optional error message.
 */
package app.orderlist

import com.norsania.core.model.enums.BusinessType
import ui.graphics.UiText

data class UIOrderListTabState(
    val businessType: BusinessType,
    val title: UiText,
    val isSelected: Boolean = false,
    val isLoading: Boolean = false,
    val orderList: List<OrderListRow> = emptyList(),
    val errorMessage: UiText? = null
)
