package orders.refund.checkout

import android.os.Looper
import api.BusinessApi
import api.CartApi
import api.ReviewApi
import app.data.DataSource
import app.data2.RepositoryProxy
import app.dropdown.DropDownItem
import app.refund.events.RefundScreenEvent
import app.refund.flow.RefundFlowAction
import app.refund.flow.RefundFlowScreen
import app.refund.summary.RefundSummary
import address.MemberAddress
import arrow.core.Either
import errorsheet.ErrorBottomSheetDelegate
import firebase.FetchSmsConfig
import order.OrderProductRequestModel
import order.OrderRefundMethodModel
import order.OrderRefundMethodsModel
import order.OrderReturnReasonModel
import order.OrderReturnReasonsModel
import order.OrderReturnRequestModel
import order.OrderReturnableDataModel
import order.OrderReturnableLineModel
import order.refund.RefundItemValidator
import order.refund.ui.RefundUiMapper
import orders.refund.mapper.RefundMethodsUIMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourcesProvider
import result.Result2
import testing.eventsOf
import testing.proxy
import usecase2.LoadOrderSummaryUseCase
import usecase2.SubmitReviewUseCase
import wallet.usecase.WalletLoader

/** The refund flow: items with a reason, pickup, confirmation, and the return request it sends (RefundCheckoutViewModel). */
@RunWith(RobolectricTestRunner::class)
class RefundCheckoutJobTest {

    @Test
    fun aReturnGoesThroughTheThreeStepsAndSendsTheCheckedLineWithItsReason() {
        val sent = mutableListOf<List<Any?>>()
        val reasons = OrderReturnReasonModel(0, "", "", OrderReturnReasonsModel("reason_prompt",
            listOf(OrderReturnReasonModel(5, "reason_size", "", OrderReturnReasonsModel("", emptyList())))))
        val line = OrderReturnableLineModel("Shoes", "Sneaker", "/1.jpg", 10f, 11L, 10f, 10f, 2, true, 2, "")
        val orders = proxy<BusinessApi> { name, args ->
            when (name) {
                "getBusinessStatus" -> Either.Right(OrderReturnableDataModel(emptyList(), emptyList(), listOf(line), reasons))
                "updateBusiness" -> { sent += args.dropLast(1); Result2.Success(99L) }
                else -> Unit
            }
        }
        val addresses = proxy<DataSource> { _, _ -> listOf(MemberAddress(id = 7L)) }
        val wallet = proxy<ReviewApi> { _, _ ->
            Result2.Success(OrderRefundMethodsModel("", false, false, listOf(OrderRefundMethodModel(2, "Card"))))
        }
        val copies = proxy<ResourcesProvider> { _, args -> args.firstOrNull()?.toString().orEmpty() }
        val vm = RefundCheckoutViewModel(
            SubmitReviewUseCase(orders), LoadOrderSummaryUseCase(orders, addresses), WalletLoader(wallet),
            FetchSmsConfig(proxy<CartApi> { _, _ -> Result2.Success(false) }), RepositoryProxy(orders),
            RefundUiMapper(RefundMethodsUIMapper(), copies), RefundSummary(), RefundItemValidator(),
            "100", false, proxy<ErrorBottomSheetDelegate> { _, _ -> null }
        )

        vm.loadRefundData(); idle()
        // The only refundable line starts checked, with its reasons to choose from
        assertTrue(vm.getItemsValue().single().checkbox.checked)
        vm.handleAction(RefundScreenEvent.OnFirstReasonSelected(11L, DropDownItem(key = "5", value = "reason_size")))
        vm.onNextClicked(); idle()
        assertEquals(RefundFlowScreen.INSTRUCTIONS, vm.getCurrentStep())
        vm.onNextClicked(); idle()
        assertEquals(RefundFlowScreen.CONFIRMATION, vm.getCurrentStep())

        val events = eventsOf(vm.eventFlow) { vm.onNextClicked() }
        // Address of the member's first address, the chosen reason, the whole returnable quantity, the only method
        assertEquals(listOf(listOf<Any?>(100L, OrderReturnRequestModel(7L, listOf(OrderProductRequestModel("", 11L, 2, 5)), 2, false, null))), sent)
        assertEquals(RefundFlowAction.NavigateToDetail("100", 99L, false, true, "Shoes"), events.first())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
