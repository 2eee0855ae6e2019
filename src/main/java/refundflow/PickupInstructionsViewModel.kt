package refundflow

import androidx.lifecycle.SavedStateHandle
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.norsania.ui.orders.uimodels.UIRefundableOrder
import returnflowmodel.ReturnFlowNavigation
import javax.inject.Inject

/** The refund flow's pick-up instructions step: continuing goes on to the confirmation with the return. */
class PickupInstructionsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseMvvmViewModel() {

    fun onContinueClicked() {
        val order = savedStateHandle.get<UIRefundableOrder>(RefundFlowDirections.REFUNDABLE_ORDER)
        dispatchEvent(ReturnFlowNavigation(RefundFlowDirections.toConfirmation(order)))
    }
}
