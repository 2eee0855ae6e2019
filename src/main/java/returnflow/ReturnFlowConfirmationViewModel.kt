package returnflow

import androidx.lifecycle.SavedStateHandle
import app.data2.RepositoryProxy
import app.ui.mvvm.BaseMvvmViewModel
import arrow.core.Either
import com.norsania.norsania.R
import com.norsania.norsania.ui.orders.refund.flow.OrderRefundFlowDirections
import com.norsania.norsania.ui.orders.uimodels.UIRefundableOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import navigation.NavAction
import order.OrderProductRequestModel
import order.OrderReturnRequestModel
import refundflow.RefundFlowDirections
import returnflowmodel.ConfirmationEvent
import returnflowmodel.ReturnFlowNavigation
import javax.inject.Inject

/** The confirmation step's state: the return being confirmed and whether it is being sent. */
data class ReturnFlowConfirmationUiState(
    private val loading: Boolean = false,
    private val order: UIRefundableOrder = UIRefundableOrder(),
) {
    fun isLoading(): Boolean = loading
    fun refundableOrder(): UIRefundableOrder = order
}

/**
 * The refund flow's confirmation step: shows the return built by the earlier steps and sends it
 * (each chosen line with its quantity, the address, refund method, bonus and CPF); a sent return
 * opens its detail, a failed one offers to send it again or to contact help.
 */
class ReturnFlowConfirmationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val returnOrderUseCase: RepositoryProxy,
) : BaseMvvmViewModel() {

    private val state = MutableStateFlow(ReturnFlowConfirmationUiState())

    fun uiState(): StateFlow<ReturnFlowConfirmationUiState> = state

    fun initialize() {
        savedStateHandle.get<UIRefundableOrder>(RefundFlowDirections.REFUNDABLE_ORDER)?.let { order ->
            state.update { it.copy(order = order) }
        }
    }

    fun onRequestReturnButtonClicked() {
        val order = state.value.refundableOrder()
        launchBlock {
            state.update { it.copy(loading = true) }
            val request = OrderReturnRequestModel(
                addressId = order.selectedAddressId,
                products = order.selectedReturnableLines.map {
                    // No reason is chosen in this flow: -1, as for an item with none selected
                    OrderProductRequestModel(message = "", productPK = it.productId, quantity = it.quantity, reason = -1)
                },
                refundMethodId = order.refundMethodId,
                bonusable = order.bonusable,
                memberCPF = order.memberCPF
            )
            val result = returnOrderUseCase.fetch(order.orderId.toLong(), request)
            if (result is Either.Right<*>) {
                val returnId = result.value as Long
                dispatchEvent(
                    ConfirmationEvent.Navigate(
                        ReturnFlowNavigation(
                            OrderRefundFlowDirections.toOrderRefundDetail(
                                order.orderId,
                                returnId,
                                order.showWaybill,
                                true,
                                order.selectedReturnableLines.firstOrNull()?.campaignName.orEmpty()
                            )
                        )
                    )
                )
            } else {
                dispatchEvent(ConfirmationEvent.ShowReturnDialog)
            }
            state.update { it.copy(loading = false) }
        }
    }

    fun onContactHelpButtonClicked() {
        dispatchEvent(ConfirmationEvent.Navigate(ReturnFlowNavigation(NavAction(R.id.to_helpSAC))))
    }
}
