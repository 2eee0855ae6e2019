/*
 * Holds one tab per business type in a single UiStateHolder and moves each tab through loading,
 * list and error states. loadBusinessTypes builds the tabs. Selecting or reloading a tab runs the
 * orders use case inside launchBlock, then applies the result through showLoading, showOrders or
 * showError. Each of those rewrites only the matching tab via updateBusinessState. Tabs must exist
 * before orders load, because updates only touch existing entries with a matching business type.
 */
package app.orders

import app.orderlist.OrderListAction
import app.orderlist.OrderListRow
import app.orderlist.UIOrderListState as OrderListState
import app.orderlist.UIOrderListTabState as OrderListTabState
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import checkout.businesstype.CheckoutBusinessTypes
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import result.Result2 as Result
import kotlinx.coroutines.flow.StateFlow
import order.OrderItemList as Order
import order.OrderListData
import orderlist.OrderListMapper
import ui.graphics.UiText
import usecase2.GetBusinessOrdersUseCase

class OrderListViewModel(
    private val getBusinessTypeListUseCase: CheckoutBusinessTypes,
    private val getOrderListUseCase: GetBusinessOrdersUseCase,
    private val mapper: OrderListMapper
) : BaseMvvmViewModel() {

    private val state = UiStateHolder(OrderListState())
    fun updateState(state: (OrderListState) -> OrderListState) {
        this.state.updateState(state)
    }

    fun getStateFlow(): StateFlow<OrderListState> = state.state

    fun getOrderItems(): List<OrderListTabState> = getStateFlow().value.tabs

    fun getSelectedBusinessType(): BusinessType? = getStateFlow().value.tabSelected

    fun loadOrders(businessType: BusinessType) {
        launchBlock {
            showLoading(businessType)
            // A failure always shows orders_error, whatever the error value. A success with no
            // orders is routed to orders_empty by handleOrderList.
            when (val result = getOrderListUseCase.execute(businessType)) {
                is Result.Success -> handleOrderList(result.value, businessType)
                is Result.Failure -> {
                    val error = result.value
                    showError(businessType, R.string.orders_error)
                }
            }
        }
    }

    private fun handleOrderList(listOrder: OrderListData, businessType: BusinessType) {
        if (listOrder.orders.isEmpty()) {
            showError(businessType, R.string.orders_empty)
            return
        }
        showOrders(listOrder.orders, businessType)
    }

    fun onOrderItemClicked(item: OrderListRow.UIOrderItemList) {
        // An empty order name falls back to the order id as the campaign name for navigation.
        dispatchEvent(
            OrderListAction.GoToOrderDetail(
                orderPk = item.orderId,
                campaignName = item.name.ifEmpty { item.orderId },
                isMultiCampaign = item.isMultiCampaign,
                businessType = item.businessType
            )
        )
    }

    fun loadOrdersIfNeeded(businessType: BusinessType) {
        // Skip when this tab is already loading
        getOrderItems().firstOrNull { it.businessType == businessType }?.also {
            // This return leaves loadOrdersIfNeeded itself, so a tab that is already loading
            // starts no second request. A business type with no tab still reaches loadOrders.
            if (it.isLoading) return
        }
        loadOrders(businessType)
    }

    fun onBusinessTypeSelected(businessType: BusinessType) {
        // Re-selecting the current tab does nothing. Any other selection always reloads, even if
        // that tab already holds orders.
        if (getSelectedBusinessType() == businessType) return
        updateState { it.copy(tabSelected = businessType) }
        loadOrders(businessType)
    }

    fun loadBusinessTypes() {
        launchBlock {
            val businessTypes = getBusinessTypeListUseCase.resolveBusinessTypes()
            // Tabs are enabled only with two or more business types. The tab list is replaced
            // wholesale, which drops any orders already loaded.
            updateState {
                it.copy(
                    isTabEnabled = businessTypes.size > 1,
                    tabs = mapper.toBusinessTypeItems(businessTypes)
                )
            }
        }
    }

    fun reloadSelectedOrders() {
        // Nothing happens while no tab is selected.
        getSelectedBusinessType()?.let {
            loadOrdersIfNeeded(it)
        }
    }

    private fun showError(businessType: BusinessType, errorMessage: Int) {
        updateBusinessState(businessType) { businessState ->
            businessState.copy(
                isLoading = false,
                errorMessage = UiText.ResourceText(errorMessage)
            )
        }
    }

    /**
     * Only the loading flag changes, so the previous list or error stays in the tab while the
     * request runs.
     */
    private fun showLoading(businessType: BusinessType) {
        updateBusinessState(businessType) { businessState ->
            businessState.copy(
                isLoading = true
            )
        }
    }

    /**
     * The error message is cleared so that an earlier failure is not shown next to the new list.
     */
    private fun showOrders(orderList: List<Order>, businessType: BusinessType) {
        updateBusinessState(businessType) { businessState ->
            businessState.copy(
                isLoading = false,
                orderList = mapper.toOrderItems(orderList, businessType),
                errorMessage = null
            )
        }
    }

    private fun updateBusinessState(
        businessType: BusinessType,
        newState: (OrderListTabState) -> OrderListTabState
    ) {
        // The new tab list maps the tabs read from the current state value, swapping in newState
        // only where the business type matches. If no tab matches, the list is copied unchanged.
        updateState {
            it.copy(
                tabs = getOrderItems().map { orderListTabState ->
                    if (orderListTabState.businessType == businessType) {
                        newState(orderListTabState)
                    } else {
                        orderListTabState
                    }
                }
            )
        }
    }
}
