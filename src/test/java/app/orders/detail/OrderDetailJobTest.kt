package app.orders.detail

import android.os.Looper
import api.BusinessApi
import api.ReviewApi
import business.BusinessTypeMapper
import com.norsania.br.R
import melrivan.MelriVanAction
import order.OrderDetail
import order.OrderDetailProduct
import order.OrderRefundMethodModel
import order.OrderRefundMethodsModel
import order.OrderTracking
import orderdetail.ConfirmationMessage
import orderdetail.UIOrderTrackingStatus
import orderlist.OrderStatusTextMapper
import orders.refund.mapper.OrderDetailUIMapper
import orders.refund.mapper.RefundMethodsUIMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import testing.eventsOf
import testing.proxy
import usecase2.FetchOrdersPageUseCase
import usecase2.GetOrderDetailsUseCase
import usecase2.GetOrderTrackingUseCase
import usecase2.GetOrdersForBusinessUseCase
import usecase2.SubmitReviewUseCase
import wallet.usecase.WalletLoader

/** Order detail with its tracking, and cancelling the order with a reason (RefundViewModel). */
@RunWith(RobolectricTestRunner::class)
class OrderDetailJobTest {

    @Test
    fun theDetailShowsProductsAndTracking_andCancellingSendsTheChosenReason() {
        val cancels = mutableListOf<List<Any?>>()
        val orders = proxy<BusinessApi> { name, args ->
            when (name) {
                "getBusinessesByType" -> Result2.Success(
                    OrderDetail(orderId = "100", campaignName = "Shoes", total = "R$ 90,00", showCancelButton = true,
                        products = listOf(OrderDetailProduct(description = "Sneaker", quantity = 1)))
                )
                "deleteBusiness" -> Result2.Success(listOf(OrderTracking(1, "Confirmed", "01/02", null,
                    OrderTracking.OrderTrackingStatus.SUCCESS, null, OrderTracking.OrderTrackingStep.CONFIRMED)))
                "searchBusinesses" -> { cancels += args.dropLast(1); Result2.Success(Unit) }
                else -> error(name)
            }
        }
        val wallet = proxy<ReviewApi> { _, _ ->
            Result2.Success(OrderRefundMethodsModel("", false, false, listOf(OrderRefundMethodModel(0, "Card"))))
        }
        val vm = RefundViewModel(
            GetOrdersForBusinessUseCase(orders), GetOrderDetailsUseCase(orders), WalletLoader(wallet),
            FetchOrdersPageUseCase(orders), SubmitReviewUseCase(orders), GetOrderTrackingUseCase(orders),
            OrderDetailUIMapper(RefundMethodsUIMapper(), OrderStatusTextMapper()), BusinessTypeMapper(),
            "100", "FLASH_SALES", "Shoes", false
        )

        vm.onRefundFlowStart(); shadowOf(Looper.getMainLooper()).idle()
        val state = vm.state.value
        assertFalse(state.isLoading)
        assertEquals("100", state.status.orderId)
        assertEquals(listOf("Sneaker"), state.products.map { it.description })
        val tracking = state.tracking!!.type as UIOrderTrackingStatus.OrderTrackingType.UIOrderDetailTracking
        assertEquals(1, tracking.steps.size)

        val events = eventsOf(vm.eventFlow) {
            vm.onCancelOrderReasonListAction(MelriVanAction.SelectReason(1))
            vm.onCancelOrderReasonListAction(MelriVanAction.Confirm)
        }
        // The second reason's value, the only refund method (id 0), no bonus, no CPF
        assertEquals(listOf(listOf<Any?>("100", 2, 0, false, null)), cancels)
        assertEquals(ConfirmationMessage.Message(R.string.confirmation_request_message_0), events.last())
    }
}
