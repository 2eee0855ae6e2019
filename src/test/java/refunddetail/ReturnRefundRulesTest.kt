/*
 * Builds ReturnRefundViewModel over a BusinessApi proxy whose fetchOrderEticket returns one fixed
 * refund detail that varies only in status. Each test reads the state after loadRefundDetails has
 * run on the main looper. Any other BusinessApi method throws with its name, so a test fails if
 * loading needs more than that call. The pending case checks three step titles, their colours, the
 * e-ticket code in the first step, the product, the pricings and the waybill flag. The cancelled
 * case checks a single error step.
 */
package refunddetail

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BusinessApi
import app.delivery2.CarrierType
import app.errors.ErrorMapper
import app.refund.summary.RefundSummary
import com.norsania.br.R
import errorsheet.ErrorBottomSheetDelegateImpl
import order.OrderEticketData
import order.OrderRefundDetail
import order.OrderRefundProduct
import order.OrderStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourcesProviderImpl
import result.Result2
import tracking.returns.ReturnStatusBuilder
import ui.graphics.UiText
import usecase2.GetOrderRefundUseCase
import usecase2.GetOrderStatusUseCase
import usecase2.GetOrderUseCase
import java.lang.reflect.Proxy

/** The refund (return) detail: its tracking steps follow the return's status. */
@RunWith(RobolectricTestRunner::class)
class ReturnRefundRulesTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * One product priced 80, and an e-ticket with code ABC123, the code the first step's
     * description must contain.
     */
    private fun viewModel(status: OrderStatus): ReturnRefundViewModel {
        val detail = OrderRefundDetail(
            amount = 80f, date = "01/03/2026", orderId = 555L, orderReturnId = 9L,
            products = listOf(OrderRefundProduct("Sneakers", 1L, "/img/1.jpg", 80f, 1)),
            status = status,
            eticketData = OrderEticketData("ABC123", "10/03/2026", "Jadlog", "https://carrier.example", CarrierType.JADLOG, emptyList()),
            hasPdfReturnReceipt = true
        )
        // Dispatches on the method name, so only the detail fetch is answered; all three use cases
        // share this proxy.
        val orders = Proxy.newProxyInstance(BusinessApi::class.java.classLoader, arrayOf(BusinessApi::class.java)) { _, m, _ ->
            if (m.name == "fetchOrderEticket") Result2.Success(detail) else error(m.name)
        } as BusinessApi
        val resources = ResourcesProviderImpl(context)
        // Order id "555" and return id 9 match the detail's orderId and orderReturnId; showWaybill
        // true is what the first test reads back from state.
        return ReturnRefundViewModel(
            GetOrderStatusUseCase(orders), GetOrderRefundUseCase(orders), GetOrderUseCase(orders),
            ReturnStatusBuilder(resources, context), RefundSummary(),
            "555", 9L, showWaybill = true, fromReturnFlow = false, campaignName = "Summer",
            errorBottomSheetDelegate = ErrorBottomSheetDelegateImpl(ErrorMapper(app.platform.AndroidResourceProvider(context)))
        )
    }

    /**
     * Idles the main looper after loading, so the state read next holds the loaded detail and not
     * the loading one.
     */
    private fun load(status: OrderStatus) = viewModel(status).also {
        it.loadRefundDetails(); shadowOf(Looper.getMainLooper()).idle()
    }.getState().value

    @Test
    fun aPendingReturnShowsThreeStepsWithTheAuthorizedOneStillAhead_andItsProductsAndAmount() {
        val state = load(OrderStatus.Pending)

        assertFalse(state.isLoading)
        assertEquals(
            listOf(R.string.order_return_status_open, R.string.order_return_status_revision, R.string.tracking_returns_detail_reimbursed),
            state.steps.map { (it.title as UiText.ResourceText).resId }
        )
        // Steps up to the current one share the "done" colour; the authorized step does not yet
        assertEquals(state.steps[0].color, state.steps[1].color)
        // The third step's colour must differ from the colour the first two steps share.
        assertTrue(state.steps[2].color != state.steps[1].color)
        // The in-progress step spells out the e-ticket code the customer takes to the carrier
        assertTrue(state.steps[0].description!!.text.contains("ABC123"))
        assertEquals("Sneakers", state.products.single().description)
        assertTrue(state.pricings.isNotEmpty())
        assertTrue(state.showWaybill)
    }

    @Test
    fun aCancelledReturnCollapsesIntoOneErrorStep() {
        val step = load(OrderStatus.Cancelled).steps.single()
        assertTrue(step.isError)
        assertEquals(R.string.tracking_returns_detail_canceled, (step.title as UiText.ResourceText).resId)
    }
}
