/*
 * Drives the order list view model and several return-flow pieces under Robolectric. Each
 * collaborator is a proxy whose lambda answers by the called method's name, and several of them
 * throw on any name they do not expect, so an unplanned call fails the test. Work that the code
 * under test posts to the main looper only runs when the test calls idle() or polls with
 * eventually, so every assertion follows one of these. The list tests call loadBusinessTypes, then
 * onBusinessTypeSelected, then getOrderItems. The return tests drive presenters through their
 * callbacks in a member's order and then read the recorded view calls, the validation result or
 * the saved state. Every test builds its own view model, presenter, view or fragment, so no state
 * carries over between tests.
 */
package app.orders

import testing.proxy
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BusinessApi
import api.TokenApi
import app.orderlist.OrderListAction
import app.orderlist.OrderListRow
import checkout.businesstype.CheckoutBusinessTypes
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import com.norsania.domain.myaccount.orders.mappers.SelectedReturnableRowMapper
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonsModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableDataModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.domain.myaccount.orders.usecases.GetCountryUseCase
import com.norsania.domain.myaccount.orders.usecases.GetCurrencyUseCase
import com.norsania.domain.myaccount.orders.usecases.GetReturnableDataUseCase
import com.norsania.domain.myaccount.orders.usecases.ReturnOrderUseCase
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase
import com.norsania.domain.repositories.ReturnsRepositoryContract
import com.norsania.domain.repositories.TransactionsRepositoryContract
import com.norsania.domain.repositories.UserDetailsRepositoryContract
import com.norsania.norsania.ui.myaccount.orders.returnflow.HorizontalStepsContainer
import com.norsania.norsania.ui.myaccount.orders.returnflow.confirmation.OrderReturnFlowConfirmationFragment
import com.norsania.presentation.myaccount.orders.returnflow.contract.OrderReturnFlowContract
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowRefundableItemContract
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel
import com.norsania.presentation.myaccount.orders.returnflow.items.mappers.OrderReturnableItemMapper
import com.norsania.presentation.myaccount.orders.returnflow.items.presenter.OrderReturnFlowRefundableItemPresenter
import com.norsania.presentation.myaccount.orders.returnflow.presenter.OrderReturnFlowPresenter
import com.norsania.presentation.myaccount.orders.returnflow.presenter.TimeFrameFilter
import com.norsania.presentation.myaccount.orders.returnflow.presenter.TimeFrameTextMapper
import com.norsania.presentation.providers.SchedulersProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import order.OrderItemList
import order.OrderListData
import orderlist.OrderListMapper
import orderlist.OrderStatusTextMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import testing.eventually
import ui.graphics.UiText
import usecase2.GetBusinessOrdersUseCase

/** The order list tabs (orders per business type) and the older return flow's steps (the wallet's return-money form: WalletJobTest). */
@RunWith(RobolectricTestRunner::class)
class OrdersListAndWalletRulesTest {

    /**
     * Runs the tasks queued on Robolectric's main looper, so that results the view model posts
     * there are in place before the next step reads them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Answers fetchOrderList with the given orders and uses their count as the total; any other
     * BusinessApi call throws with the method's name.
     */
    private fun orderListViewModel(orders: List<OrderItemList>): OrderListViewModel {
        val repository = proxy<BusinessApi> { name, _ ->
            if (name == "fetchOrderList") Result2.Success(OrderListData(orders, orders.size)) else error(name)
        }
        // Every TokenApi call returns Success(false). Under this setting both list tests below
        // find exactly one tab, FLASH_SALES.
        val marketplaceOff = proxy<TokenApi> { _, _ -> Result2.Success(false) }
        return OrderListViewModel(
            CheckoutBusinessTypes(marketplaceOff),
            GetBusinessOrdersUseCase(repository),
            OrderListMapper(OrderStatusTextMapper())
        )
    }

    @Test
    fun aMultiCampaignOrderGivesAHeaderAndOneRowPerCampaign_andAClickOpensItsDetail() {
        // A multi-campaign parent with two children. The first child has a campaign name and the
        // second has none, so the click below exercises the title used for a row without one.
        val order = OrderItemList(
            orderPk = "100", orderCreated = "01/02/2026", isMultiCampaign = true,
            multiCampaignList = listOf(OrderItemList(orderPk = "101", campaignName = "Shoes"), OrderItemList(orderPk = "102"))
        )
        val vm = orderListViewModel(listOf(order))
        // Tabs must be loaded before one is selected. Each step is followed by idle() because its
        // result arrives through the main looper.
        vm.loadBusinessTypes(); idle()
        vm.onBusinessTypeSelected(BusinessType.FLASH_SALES); idle()

        // single() also fails the test if more than one tab was built.
        val tab = vm.getOrderItems().single()
        assertEquals(BusinessType.FLASH_SALES, tab.businessType)
        // The header comes first and the children follow in place of the parent, so the parent's
        // pk 100 never appears as a row.
        assertEquals(OrderListRow.UIMulticampaignHeader, tab.orderList[0])
        val rows = tab.orderList.drop(1).map { it as OrderListRow.UIOrderItemList }
        assertEquals(listOf("101", "102"), rows.map { it.orderId })
        assertTrue(rows.all { it.isMultiCampaign })

        val events = mutableListOf<Any>()
        // The collector is launched before the click so that the click's event is captured once
        // idle() runs the queued work.
        CoroutineScope(Dispatchers.Main).launch { vm.eventFlow.collect { events += it } }
        // The expected action holds the order id twice, the multi-campaign flag and the selected
        // tab's business type.
        vm.onOrderItemClicked(rows[1]); idle()
        // A row without a campaign name opens the detail titled with its order id
        assertEquals(OrderListAction.GoToOrderDetail("102", "102", true, BusinessType.FLASH_SALES), events.last())
    }

    @Test
    fun noOrdersShowsTheEmptyMessageInsteadOfAList() {
        // With no orders, the proxy also reports a total of 0.
        val vm = orderListViewModel(emptyList())
        vm.loadBusinessTypes(); idle()
        vm.onBusinessTypeSelected(BusinessType.FLASH_SALES); idle()

        val tab = vm.getOrderItems().single()
        // An empty result is shown as the empty-message resource in errorMessage together with no
        // rows, not as an empty list without a message.
        assertEquals(UiText.ResourceText(R.string.orders_empty), tab.errorMessage)
        assertTrue(tab.orderList.isEmpty())
    }

    @Test
    fun aReturnLineRebuiltAfterItsFirstReasonChangedAsksForTheSecondReasonAgain() {
        // Builds a reason with the given id, the name reason_<id> and the given options as its
        // sub-reasons.
        fun reason(id: Int, vararg options: OrderReturnReasonModel) =
            OrderReturnReasonModel(id, "reason_$id", "", OrderReturnReasonsModel("choose", options.toList()))
        // The root holds two first reasons: 1 with sub-options 11 and 12, and 2 with 21 and 22.
        // The selection indexes below point into these lists, so first-reason index 0 is reason 1
        // and index 1 is reason 2.
        val reasons = OrderReturnReasonModel(0, "", "", OrderReturnReasonsModel("choose",
            listOf(reason(1, reason(11), reason(12)), reason(2, reason(21), reason(22)))))
        val line = OrderReturnableLineModel("Summer", "Sneakers", "/img/1.jpg", 80f, "R$ 80,00", 1L,
            80f, "R$ 80,00", 80f, "R$ 80,00", 1, true, 1, "41")
        // Both presenters below are set up from this one item, so whatever the first presenter
        // writes into it is what the rebuilt row starts from.
        val item = OrderReturnableItemModel(returnableLine = line, quantity = 1)
        // Answers true to view methods whose names start with is or requestFocus, and Unit to
        // every other call.
        val view = proxy<OrderReturnFlowRefundableItemContract.View> { name, _ ->
            if (name.startsWith("is") || name.startsWith("requestFocus")) true else Unit
        }
        // Each call builds a fresh presenter over the same item and reasons. The trampoline
        // schedulers run the Rx work on the calling thread, so each callback has finished before
        // the next line.
        fun row() = OrderReturnFlowRefundableItemPresenter(
            SaveTransactionUseCase(proxy<TransactionsRepositoryContract> { _, _ -> Completable.complete() }),
            proxy<SchedulersProvider> { _, _ -> Schedulers.trampoline() }
        ).also { it.view = view; it.setup(item, reasons, {}, {}) }

        val first = row()
        // Checks the line, picks reason 1 and its second sub-option (12), and adds a comment,
        // which makes a complete selection before the change below.
        first.onReturnableLineCheckChanged(true)
        first.onFirstReasonSelected(0)
        first.onSecondReasonSelected(1)
        first.onReasonCommented("Ficou pequeno")
        // The first reason changed to another with sub-options: no second reason is chosen for it
        first.onFirstReasonSelected(1)

        // The row rebuilt from its model (a recycled list row) still asks for the second reason
        val (error, selected) = row().validateItemSelected()
        // validateItemSelected returns the error and the selection as a pair. The earlier complete
        // selection must not survive the first-reason change, so the selection is null.
        assertEquals(OrderReturnFlowItemsContract.Error.NO_REASON_SELECTED, error)
        assertNull(selected)
    }

    @Test
    fun theReturnStepsSetAgainKeepOneViewAStep() {
        val stepper = HorizontalStepsContainer(ApplicationProvider.getApplicationContext())
        stepper.initSteps(listOf("Itens", "Coleta", "Confirmação"))
        // A second initSteps with the same labels and an extra argument of 1 must not add views:
        // the count stays at three, one per label, rather than six.
        stepper.initSteps(listOf("Itens", "Coleta", "Confirmação"), 1)
        assertEquals(3, stepper.childCount)
    }

    @Test
    fun theReturnConfirmationOpensWithoutAnAddress() {
        // A null is passed in the position that the test's name ties to the address, with an empty
        // list and an empty string beside it.
        val fragment = OrderReturnFlowConfirmationFragment.newInstance(ApplicationProvider.getApplicationContext(),
            listOf("Itens", "Instruções", "Confirmação"), 2, emptyList(), false, null, "", "R$ 10,00")
        // retrieveBundleData is called directly with the fragment's own arguments, because no
        // fragment lifecycle runs here.
        fragment.retrieveBundleData(fragment.requireArguments())
        val saved = android.os.Bundle().also(fragment::onSaveInstanceState)
        // After saving, ADDRESS_DETAILS holds a member model with an empty list, not null.
        assertEquals(UserMemberModel(emptyList()), saved.getSerializable("ADDRESS_DETAILS"))
    }

    @Test
    fun aDropOffReturnWithNoPickupDatesReachesItsConfirmation() {
        // A reason root with no options. The returnable data built from it below also has three
        // empty lists.
        val reasons = OrderReturnReasonModel(0, "", "", OrderReturnReasonsModel("choose", emptyList()))
        // Answers getReturnableData and getCurrency; any other repository call throws with the
        // method's name.
        val returns = proxy<ReturnsRepositoryContract> { name, _ ->
            when (name) {
                "getReturnableData" -> Single.just(OrderReturnableDataModel(emptyList(), emptyList(), emptyList(), reasons))
                "getCurrency" -> CurrencyModel.BRAZILIAN_REAL
                else -> error(name)
            }
        }
        // Synchronized because the view proxy writes to this list while eventually reads it.
        val calls = java.util.Collections.synchronizedList(mutableListOf<String>())
        val presenter = OrderReturnFlowPresenter(
            GetReturnableDataUseCase(returns, proxy<UserDetailsRepositoryContract> { _, _ -> Single.just(UserMemberModel(emptyList())) }),
            ReturnOrderUseCase(returns, SelectedReturnableRowMapper()), GetCountryUseCase(returns),
            SaveTransactionUseCase(proxy<TransactionsRepositoryContract> { _, _ -> Completable.complete() }), GetCurrencyUseCase(returns),
            proxy<SchedulersProvider> { _, _ -> Schedulers.trampoline() }, OrderReturnableItemMapper(),
            proxy<TimeFrameTextMapper> { _, _ -> "" }, proxy<TimeFrameFilter> { _, args -> args[0] }
        )
        // Every view call adds its method name to calls, so navigation is checked through the
        // order of the names starting with navigate.
        presenter.view = proxy<OrderReturnFlowContract.View> { name, _ -> calls += name; Unit }
        // Shipping off: the items, the drop-off instructions, then the confirmation
        presenter.setup(3001L, "order-3001", false, false, 0f)
        // eventually polls until setup has loaded the returnable data and shown the items step.
        assertTrue(eventually { "navigateToItemsStep" in calls })
        // No items with a total of 59.9, then pickup index 0 even though no pickup dates were
        // offered.
        presenter.onItemsSelected(emptyList(), 59.9f)
        presenter.onPickupDetailsSelected(0)
        // The last navigation must be to the confirmation, so none of the steps blocked on the
        // missing pickup dates.
        assertEquals("navigateToConfirmationStep", calls.last { it.startsWith("navigate") })
    }
}
