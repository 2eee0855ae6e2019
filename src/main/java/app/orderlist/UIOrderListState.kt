/*
 * Order list screen state: whether tabs are enabled, the selected business type (null by default)
 * and the per-business-type tabs, empty by default.
 */
package app.orderlist

import com.norsania.core.model.enums.BusinessType
import events.BaseUiEvent

data class UIOrderListState(
    val isTabEnabled: Boolean = false,
    val tabSelected: BusinessType? = null,
    val tabs: List<UIOrderListTabState> = emptyList()
) : BaseUiEvent()
