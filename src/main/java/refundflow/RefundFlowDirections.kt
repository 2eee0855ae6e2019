package refundflow

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsania.norsania.R
import com.norsania.norsania.ui.orders.uimodels.UIRefundableOrder

/** The refund flow's moves between its steps; each step hands the return being built to the next. */
object RefundFlowDirections {
    const val REFUNDABLE_ORDER = "refundable_order"

    fun toPickupInstructions(order: UIRefundableOrder): NavDirections =
        ToStep(R.id.to_orderRefundFlowPickupInstructions, order)

    fun toConfirmation(order: UIRefundableOrder?): NavDirections =
        ToStep(R.id.to_orderReturnFlowConfirmation, order)

    private data class ToStep(override val actionId: Int, private val order: UIRefundableOrder?) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable(REFUNDABLE_ORDER, order) }
    }
}
