package app.orders

import testing.proxy
import android.os.Looper
import api.BusinessApi
import api.TokenApi
import app.orderlist.OrderListAction
import app.orderlist.OrderListRow
import checkout.businesstype.CheckoutBusinessTypes
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import order.OrderItemList
import order.OrderListData
import orderlist.OrderListMapper
import orderlist.OrderStatusTextMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import ui.graphics.UiText
import usecase2.GetBusinessOrdersUseCase

/** The order list tabs (orders per business type) (the wallet's return-money form: WalletJobTest). */
@RunWith(RobolectricTestRunner::class)
class OrdersListAndWalletRulesTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun orderListViewModel(orders: List<OrderItemList>): OrderListViewModel {
        val repository = proxy<BusinessApi> { name, _ ->
            if (name == "getBusinessCount") Result2.Success(OrderListData(orders, orders.size)) else error(name)
        }
        val marketplaceOff = proxy<TokenApi> { _, _ -> Result2.Success(false) }
        return OrderListViewModel(
            CheckoutBusinessTypes(marketplaceOff),
            GetBusinessOrdersUseCase(repository),
            OrderListMapper(OrderStatusTextMapper())
        )
    }

    @Test
    fun aMultiCampaignOrderGivesAHeaderAndOneRowPerCampaign_andAClickOpensItsDetail() {
        val order = OrderItemList(
            orderPk = "100", orderCreated = "01/02/2026", isMultiCampaign = true,
            multiCampaignList = listOf(OrderItemList(orderPk = "101", campaignName = "Shoes"), OrderItemList(orderPk = "102"))
        )
        val vm = orderListViewModel(listOf(order))
        vm.loadBusinessTypes(); idle()
        vm.onBusinessTypeSelected(BusinessType.FLASH_SALES); idle()

        val tab = vm.getOrderItems().single()
        assertEquals(BusinessType.FLASH_SALES, tab.businessType)
        assertEquals(OrderListRow.UIMulticampaignHeader, tab.orderList[0])
        val rows = tab.orderList.drop(1).map { it as OrderListRow.UIOrderItemList }
        assertEquals(listOf("101", "102"), rows.map { it.orderId })
        assertTrue(rows.all { it.isMultiCampaign })

        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Main).launch { vm.eventFlow.collect { events += it } }
        vm.onOrderItemClicked(rows[1]); idle()
        // A row without a campaign name opens the detail titled with its order id
        assertEquals(OrderListAction.GoToOrderDetail("102", "102", true, BusinessType.FLASH_SALES), events.last())
    }

    @Test
    fun noOrdersShowsTheEmptyMessageInsteadOfAList() {
        val vm = orderListViewModel(emptyList())
        vm.loadBusinessTypes(); idle()
        vm.onBusinessTypeSelected(BusinessType.FLASH_SALES); idle()

        val tab = vm.getOrderItems().single()
        assertEquals(UiText.ResourceText(R.string.orders_empty), tab.errorMessage)
        assertTrue(tab.orderList.isEmpty())
    }
}
