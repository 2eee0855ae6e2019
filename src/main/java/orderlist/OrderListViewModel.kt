/*
 * Holds one order-list tab state for the flash-sale business type and fills it from
 * GetBusinessOrdersUseCase. The screen collects getStateFlow, and onScreenCreated, onScreenResumed
 * and onRefresh may each start loadOrders. loadOrders sets isLoading, runs the use case in
 * launchBlock and writes the rows, an empty message or an error message back into the same state.
 * Clicks on rows become OpenOrderDetail events.
 */
package orderlist

import app.orderlist.OrderListRow
import app.orderlist.UIOrderListTabState as OrderListTabState
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import orderlistevent.OrderListUiEvent
import result.Result2 as Result
import ui.graphics.UiText
import usecase2.GetBusinessOrdersUseCase
import javax.inject.Inject

/**
 * OrderListActivity's single list: the member's Norsania (flash-sale) orders, loaded when the
 * screen is created and again on each return to it; a click opens the order's detail.
 */
class OrderListViewModel @Inject constructor(
    private val getOrderListUseCase: GetBusinessOrdersUseCase,
    private val mapper: OrderListMapper
) : BaseMvvmViewModel() {

    /**
     * The state starts as the first item the mapper builds from a one-element list, so it carries
     * the FLASH_SALES business type that every load reads.
     */
    private val state = MutableStateFlow(mapper.toBusinessTypeItems(listOf(BusinessType.FLASH_SALES)).first())

    fun getStateFlow(): StateFlow<OrderListTabState> = state

    fun onScreenCreated() = loadOrders()

    /** Reloads unless a load is already running (the first resume follows the creation's load). */
    fun onScreenResumed() {
        if (!state.value.isLoading) loadOrders()
    }

    /**
     * The load uses the business type held in state, not the argument.
     */
    fun onRefresh(businessType: BusinessType) = loadOrders()

    fun onOrderClicked(item: OrderListRow.UIOrderItemList) {
        // The campaign name falls back to the order id when the row's name is empty, e.g. name ""
        // with orderId "123" sends "123".
        dispatchEvent(
            OrderListUiEvent.OpenOrderDetail(
                orderId = item.orderId,
                businessType = item.businessType,
                campaignName = item.name.ifEmpty { item.orderId },
                isMulticampaign = item.isMultiCampaign
            )
        )
    }

    private fun loadOrders() {
        // Read before the launch, so the result is mapped with the same type that was queried.
        val businessType = state.value.businessType
        // Set before the launch, so a resume arriving while this load runs skips its own reload.
        state.update { it.copy(isLoading = true) }
        launchBlock {
            when (val result = getOrderListUseCase.execute(businessType)) {
                is Result.Success -> state.update {
                    // An empty answer clears the list and shows orders_empty through errorMessage.
                    if (result.value.orders.isEmpty()) {
                        it.copy(isLoading = false, orderList = emptyList(), errorMessage = UiText.ResourceText(R.string.orders_empty))
                    } else {
                        it.copy(isLoading = false, orderList = mapper.toOrderItems(result.value.orders, businessType), errorMessage = null)
                    }
                }
                is Result.Failure -> state.update {
                    // On failure the previous orderList stays and only the message changes.
                    it.copy(isLoading = false, errorMessage = UiText.ResourceText(R.string.orders_error))
                }
            }
        }
    }
}
