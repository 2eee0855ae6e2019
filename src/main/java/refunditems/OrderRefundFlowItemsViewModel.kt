/*
 * Keeps the items step's screen state in a StateFlow and builds the return in private fields
 * shared across calls. loadItems fills the rows and onQuantityChanged keeps the button's amount in
 * step. onSelectionConfirmed checks the rows and freezes them into refundableOrder, then loads
 * refund methods. The answers from the method and CPF dialogs come back through
 * onRefundMethodSelected and onCpfSelected. Both end in checkRefundMethodAndCpf, which either asks
 * for a CPF or moves on to the pick-up instructions.
 */
package refunditems

import Bg.UIOrderRefundFlowErrorState
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import app.errors.ApiError
import app.orders.detail.OrderDetailNavigation
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.br.R
import com.norsania.domain.extensions.formatPrice
import com.norsania.domain.myaccount.orders.usecases.GetCurrencyUseCase
import com.norsania.domain.myaccount.orders.usecases.GetReturnableDataUseCase
import com.norsania.norsania.ui.orders.uimodels.OrderReturnableItemModel
import com.norsania.norsania.ui.orders.uimodels.UIRefundableOrder
import com.norsania.norsania.ui.orders.uimodels.UISelectRefundMethods
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import orders.refund.mapper.RefundMethodsUIMapper
import refundflow.RefundFlowDirections
import result.Result2
import returnflowmodel.ReturnFlowNavigation
import uievents.OrderRefundFlowItemsEvent
import wallet.usecase.WalletLoader
import javax.inject.Inject

/** The continue button: its label, with the amount to return once items are chosen. */
data class ButtonState(@StringRes val labelRes: Int, val amount: String? = null)

/**
 * errorState is set by onSelectionConfirmed and cleared by onErrorSolved or by a confirmation that
 * passes. isInProgress covers both the items load and the refund-method load.
 */
data class OrderRefundFlowItemsUiState(
    val isInProgress: Boolean = false,
    val items: List<OrderReturnableItemModel> = emptyList(),
    val buttonState: ButtonState = ButtonState(R.string.return_items_continue),
    val errorState: UIOrderRefundFlowErrorState? = null,
)

/**
 * The refund flow's items step (its arguments are OrderRefundFlowActivity's extras): the order's
 * refundable lines, the quantity the member returns of each and the amount they make. Continuing
 * checks the selection (some item, at least the order's minimum return amount), then the refund
 * method (chosen by the member when there are several; method 1 asks for the member's CPF when
 * the methods require it) and goes on to the pick-up instructions with the return.
 */
class OrderRefundFlowItemsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getReturnableDataUseCase: GetReturnableDataUseCase,
    private val getRefundMethodsUseCase: WalletLoader,
    private val refundMethodsMapper: RefundMethodsUIMapper,
    private val getCurrencyUseCase: GetCurrencyUseCase,
) : BaseMvvmViewModel() {

    private val orderId: String = savedStateHandle.get<String>("order_id").orEmpty()
    private val showWaybill: Boolean = savedStateHandle.get<Boolean>("show_waybill") ?: false
    /**
     * Defaults to 0 when absent, so any selection with non-negative prices passes the minimum
     * check.
     */
    private val minReturnPrice: Float = savedStateHandle.get<Float>("min_return_price") ?: 0f

    private val state = MutableStateFlow(OrderRefundFlowItemsUiState())
    val uiState: StateFlow<OrderRefundFlowItemsUiState> = state

    /**
     * The id of the member's first address, set by loadItems; it is 0 until then or when the
     * member has no address.
     */
    private var selectedAddressId = 0L
    /**
     * Caches the mapped methods, so confirming a second time skips the network load.
     */
    private var refundMethods: UISelectRefundMethods? = null
    /**
     * The return being built; each confirmation and each dialog answer replaces it with a changed
     * copy.
     */
    private var refundableOrder = UIRefundableOrder(orderId = orderId, showWaybill = showWaybill)

    fun loadItems() {
        launchBlock {
            state.update { it.copy(isInProgress = true) }
            try {
                // The coroutine waits on the Rx result. Any exception here, including
                // orderId.toLong failing on a non-numeric id, goes to the catch as an error event.
                val data = getReturnableDataUseCase.execute(orderId.toLong(), "").await()
                selectedAddressId = data.userMember?.addressList?.firstOrNull()?.addressId ?: 0L
                state.update { current ->
                    current.copy(items = data.returnableLines.filter { it.refundable }.map {
                        OrderReturnableItemModel(returnableLine = it, isChecked = false, quantity = 0)
                    })
                }
            } catch (e: Exception) {
                dispatchEvent(OrderRefundFlowItemsEvent.Error(ApiError.MessageError(e.message.orEmpty())))
            }
            // Runs after both success and the catch, so the spinner stops either way.
            state.update { it.copy(isInProgress = false) }
        }
    }

    fun onQuantityChanged(productId: Long, quantity: Int) {
        state.update { current ->
            val items = current.items.map {
                // Rows are matched by productId, so rows sharing a product id change together. A
                // quantity of 0 unchecks the row.
                if (it.returnableLine.productId == productId) it.copy(quantity = quantity, isChecked = quantity > 0) else it
            }
            // For example, 49.9 × 2 plus 10.0 × 1 gives 109.8, which is shown in the currency's
            // format. A total of 0 returns to the plain label.
            val total = totalOf(items)
            current.copy(
                items = items,
                buttonState = if (total > 0f) {
                    ButtonState(R.string.return_items_continue_amount, total.formatPrice(getCurrencyUseCase.execute()))
                } else {
                    ButtonState(R.string.return_items_continue)
                }
            )
        }
    }

    fun onErrorSolved() {
        state.update { it.copy(errorState = null) }
    }

    fun onContinue() {
        // Starts no check itself; the selection checks run only in onSelectionConfirmed.
        dispatchEvent(OrderRefundFlowItemsEvent.Finished)
    }

    /** The rows' own check ([errorState]) comes first; then the chosen items must reach the minimum. */
    fun onSelectionConfirmed(errorState: UIOrderRefundFlowErrorState?, items: List<OrderReturnableItemModel>) {
        if (errorState != null) {
            state.update { it.copy(errorState = errorState) }
            return
        }
        // Uses the items passed in, not the state's, keeping only checked rows with a positive
        // quantity.
        val selected = items.filter { it.isChecked == true && it.quantity > 0 }
        val total = totalOf(selected)
        // Only a strictly smaller total fails: with a minimum of 50, a total of 39.9 stops here,
        // while 50.0 passes.
        if (total < minReturnPrice) {
            state.update { it.copy(errorState = UIOrderRefundFlowErrorState(R.string.return_error_doesntreachminimum)) }
            return
        }
        state.update { it.copy(errorState = null) }
        // Each chosen line's quantity is replaced by the quantity the member returns.
        refundableOrder = refundableOrder.copy(
            selectedReturnableLines = selected.map { it.returnableLine.copy(quantity = it.quantity) },
            selectedAddressId = selectedAddressId,
            totalAmount = total.formatPrice(getCurrencyUseCase.execute())
        )
        loadRefundMethods()
    }

    /** -1 is the dialog's answer when no method was checked; it is ignored. */
    fun onRefundMethodSelected(methodId: Int) {
        if (methodId == -1) return
        refundableOrder = refundableOrder.copy(refundMethodId = methodId)
        checkRefundMethodAndCpf()
    }

    fun onCpfSelected(cpf: String?) {
        // A null or empty CPF changes nothing and sends no event.
        if (cpf.isNullOrEmpty()) return
        refundableOrder = refundableOrder.copy(memberCPF = cpf)
        checkRefundMethodAndCpf()
    }

    private fun loadRefundMethods() {
        // Cached methods are applied at once, without a load or a change to isInProgress.
        refundMethods?.let { return applyRefundMethods(it) }
        launchBlock {
            state.update { it.copy(isInProgress = true) }
            when (val result = getRefundMethodsUseCase.loadWalletEntries()) {
                is Result2.Success -> {
                    val methods = refundMethodsMapper.mapRefundMethods(result.value)
                    refundMethods = methods
                    applyRefundMethods(methods)
                }
                is Result2.Failure -> dispatchEvent(OrderRefundFlowItemsEvent.Error(result.error))
            }
            state.update { it.copy(isInProgress = false) }
        }
    }

    /** Several methods: the member chooses one; one or none: it is taken as it is. */
    private fun applyRefundMethods(methods: UISelectRefundMethods) {
        refundableOrder = refundableOrder.copy(bonusable = methods.bonusable)
        if (methods.refundMethods.size > 1) {
            dispatchEvent(ReturnFlowNavigation(OrderDetailNavigation.toSelectRefundMethodsDialog(methods)))
        } else {
            // With exactly one method, its id is used; with none, the id becomes null, which never
            // matches 1, so the return goes straight on.
            refundableOrder = refundableOrder.copy(refundMethodId = methods.refundMethods.firstOrNull()?.id)
            checkRefundMethodAndCpf()
        }
    }

    // refund method 1 needs the member's CPF before continuing
    private fun checkRefundMethodAndCpf() {
        // All three conditions must hold. Once onCpfSelected has stored a CPF, the same call goes
        // on to the pick-up instructions instead.
        if (refundableOrder.refundMethodId == 1 &&
            refundMethods?.requiredCPF == true &&
            refundableOrder.memberCPF.isNullOrEmpty()
        ) {
            dispatchEvent(ReturnFlowNavigation(OrderDetailNavigation.toInsertWalletCPFMemberDialog()))
        } else {
            dispatchEvent(ReturnFlowNavigation(RefundFlowDirections.toPickupInstructions(refundableOrder)))
        }
    }

    /**
     * Sums price × quantity from 0f; rows at quantity 0 add nothing.
     */
    private fun totalOf(items: List<OrderReturnableItemModel>): Float =
        items.fold(0f) { total, item -> total + item.returnableLine.price * item.quantity }
}
