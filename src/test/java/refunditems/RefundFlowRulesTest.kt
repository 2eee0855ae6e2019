package refunditems

import Bg.UIOrderRefundFlowErrorState
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import api.BusinessApi
import api.ReviewApi
import app.data2.RepositoryProxy
import app.errors.ApiError
import arrow.core.Either
import com.norsania.br.R
import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonsModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableDataModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberAddressModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.domain.myaccount.orders.usecases.GetCurrencyUseCase
import com.norsania.domain.myaccount.orders.usecases.GetReturnableDataUseCase
import com.norsania.domain.repositories.ReturnsRepositoryContract
import com.norsania.domain.repositories.UserDetailsRepositoryContract
import com.norsania.norsania.ui.orders.uimodels.UIRefundableOrder
import io.reactivex.Single
import order.OrderProductRequestModel
import order.OrderRefundMethodModel
import order.OrderRefundMethodsModel
import order.OrderReturnRequestModel
import orders.refund.mapper.RefundMethodsUIMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import refundflow.RefundFlowDirections
import result.Result2
import returnflow.ReturnFlowConfirmationViewModel
import returnflowmodel.ConfirmationEvent
import returnflowmodel.ReturnFlowNavigation
import testing.eventsOf
import testing.proxy
import wallet.usecase.WalletLoader
import zg.OrderRefundViewModel
import com.norsania.norsania.R as AppR

/** The intermediate refund flow's rules: the items step's selection and refund method, the confirmation's request, the step bar. */
@RunWith(RobolectricTestRunner::class)
class RefundFlowRulesTest {

    private val shirt = line(11L, price = 10f, returnable = 2, refundable = true)
    private val socks = line(12L, price = 4f, returnable = 1, refundable = false)

    private fun line(id: Long, price: Float, returnable: Int, refundable: Boolean) =
        OrderReturnableLineModel("Campaign", "Item $id", "/$id.jpg", price, "R$$price", id, price, "", price, "", returnable, refundable, returnable, "M")

    private fun itemsViewModel(methods: List<OrderRefundMethodModel>, requiredCpf: Boolean = false): OrderRefundFlowItemsViewModel {
        val reasons = OrderReturnReasonModel(0, "", "", OrderReturnReasonsModel("", emptyList()))
        val returns = proxy<ReturnsRepositoryContract> { name, _ ->
            when (name) {
                "getReturnableData" -> Single.just(OrderReturnableDataModel(emptyList(), emptyList(), listOf(shirt, socks), reasons))
                "getCurrency" -> CurrencyModel.BRAZILIAN_REAL
                else -> null
            }
        }
        val member = proxy<UserDetailsRepositoryContract> { _, _ ->
            Single.just(UserMemberModel(listOf(UserMemberAddressModel(7L, "", "", "", "", "", "", "", ""))))
        }
        val wallet = proxy<ReviewApi> { _, _ -> Result2.Success(OrderRefundMethodsModel("", true, requiredCpf, methods)) }
        return OrderRefundFlowItemsViewModel(
            SavedStateHandle(mapOf("order_id" to "100", "min_return_price" to 15f)),
            GetReturnableDataUseCase(returns, member), WalletLoader(wallet), RefundMethodsUIMapper(), GetCurrencyUseCase(returns)
        )
    }

    @Test
    fun theChosenQuantitiesMakeTheAmountWhichMustReachTheOrdersMinimum() {
        val vm = itemsViewModel(listOf(OrderRefundMethodModel(2, "Card")))
        vm.loadItems(); idle()
        // Only the refundable line can be returned
        assertEquals(listOf(11L), vm.uiState.value.items.map { it.returnableLine.productId })

        vm.onQuantityChanged(11L, 1)
        assertEquals(R.string.return_items_continue_amount, vm.uiState.value.buttonState.labelRes)
        // The rows' own error (nothing checked) is shown as it is, until a row solves it
        val noItems = UIOrderRefundFlowErrorState(R.string.return_error_selectitems)
        vm.onSelectionConfirmed(noItems, emptyList())
        assertEquals(noItems, vm.uiState.value.errorState)
        vm.onErrorSolved()
        assertNull(vm.uiState.value.errorState)

        // One shirt (10) is under the minimum of 15; two (20) reach it and the only method is taken
        assertEquals(emptyList<Any>(), eventsOf(vm.eventFlow) { vm.onSelectionConfirmed(null, vm.uiState.value.items) })
        assertEquals(R.string.return_error_doesntreachminimum, vm.uiState.value.errorState?.messageRes)
        vm.onQuantityChanged(11L, 2)
        val next = eventsOf(vm.eventFlow) { vm.onSelectionConfirmed(null, vm.uiState.value.items) }.single() as ReturnFlowNavigation
        assertNull(vm.uiState.value.errorState)
        val order = next.destination().refundableOrder()
        assertEquals(AppR.id.to_orderRefundFlowPickupInstructions, next.destination().actionId)
        assertEquals(listOf(shirt.copy(quantity = 2)), order.selectedReturnableLines)
        assertEquals(listOf<Any?>(7L, 2, null), listOf(order.selectedAddressId, order.refundMethodId, order.memberCPF))
    }

    @Test
    fun withSeveralMethodsTheMemberChoosesAndMethodOneAsksForTheCpf() {
        val vm = itemsViewModel(listOf(OrderRefundMethodModel(1, "Wallet"), OrderRefundMethodModel(2, "Card")), requiredCpf = true)
        vm.loadItems(); idle()
        vm.onQuantityChanged(11L, 2)

        val choose = eventsOf(vm.eventFlow) { vm.onSelectionConfirmed(null, vm.uiState.value.items) }.single() as ReturnFlowNavigation
        assertEquals(AppR.id.to_selectRefundMethodsDialog, choose.destination().actionId)
        val cpf = eventsOf(vm.eventFlow) { vm.onRefundMethodSelected(1) }.single() as ReturnFlowNavigation
        assertEquals(AppR.id.to_insertWalletCPFMemberDialog, cpf.destination().actionId)
        // An empty answer leaves the member in the dialog's step; a CPF goes on with it
        assertEquals(emptyList<Any>(), eventsOf(vm.eventFlow) { vm.onCpfSelected("") })
        val next = eventsOf(vm.eventFlow) { vm.onCpfSelected("12345678900") }.single() as ReturnFlowNavigation
        assertEquals(AppR.id.to_orderRefundFlowPickupInstructions, next.destination().actionId)
        assertEquals(listOf(1, "12345678900", true), next.destination().refundableOrder().let { listOf(it.refundMethodId, it.memberCPF, it.bonusable) })
    }

    @Test
    fun theConfirmedReturnIsSentWithItsLinesAndOpensItsDetailOrOffersToRetry() {
        val sent = mutableListOf<Any?>()
        var answer: Any = Either.Right(42L)
        val orders = proxy<BusinessApi> { name, args -> if (name == "updateBusiness") { sent.addAll(args.toList().dropLast(1)); answer } else null }
        val order = UIRefundableOrder(orderId = "100", selectedReturnableLines = listOf(shirt.copy(quantity = 2)),
            selectedAddressId = 7L, showWaybill = true, totalAmount = "R$20,00", refundMethodId = 1, memberCPF = "123", bonusable = true)
        val vm = ReturnFlowConfirmationViewModel(SavedStateHandle(mapOf(RefundFlowDirections.REFUNDABLE_ORDER to order)), RepositoryProxy(orders))
        vm.initialize()
        assertEquals(order, vm.uiState().value.refundableOrder())

        val done = eventsOf(vm.eventFlow) { vm.onRequestReturnButtonClicked() }.single() as ConfirmationEvent.Navigate
        assertEquals(listOf(100L, OrderReturnRequestModel(7L, listOf(OrderProductRequestModel("", 11L, 2, -1)), 1, true, "123")), sent)
        assertEquals(AppR.id.to_orderRefundDetailFragment, done.navigation().destination().actionId)
        assertEquals(42L, done.navigation().destination().arguments.getLong("return_id"))

        answer = Either.Left(ApiError.ServerError("down"))
        assertEquals(listOf(ConfirmationEvent.ShowReturnDialog), eventsOf(vm.eventFlow) { vm.onRequestReturnButtonClicked() })
        assertEquals(false, vm.uiState().value.isLoading())
    }

    @Test
    fun theStepBarShowsOnTheStepsOnlyWithTheCurrentOne() {
        val vm = OrderRefundViewModel()
        vm.onDestinationChanged(AppR.id.orderReturnFlowConfirmationFragment)
        assertEquals(true to 2, vm.uiState.value.steps.let { it.isVisible to it.stepStates })
        vm.onDestinationChanged(AppR.id.orderRefundDetailFragment)
        assertEquals(false, vm.uiState.value.steps.isVisible)
    }

    @Suppress("DEPRECATION")
    private fun NavDirections.refundableOrder(): UIRefundableOrder =
        arguments.apply { classLoader = UIRefundableOrder::class.java.classLoader }.getParcelable(RefundFlowDirections.REFUNDABLE_ORDER)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
