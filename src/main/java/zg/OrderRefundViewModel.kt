package zg

import Bg.UIOrderRefundFlowErrorState
import Bg.UISteps
import androidx.lifecycle.ViewModel
import com.norsania.norsania.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/** What OrderRefundFlowActivity shows over its steps: the step bar and the flow's error message. */
data class OrderRefundFlowUiState(
    val steps: UISteps = UISteps(),
    val errorState: UIOrderRefundFlowErrorState? = null,
)

/**
 * OrderRefundFlowActivity's view model, shared with its step fragments: the step bar follows the
 * destination shown (items, pick-up instructions, confirmation; hidden elsewhere) and a step's
 * error is shown until the step clears it.
 */
class OrderRefundViewModel @Inject constructor() : ViewModel() {

    private val state = MutableStateFlow(OrderRefundFlowUiState())

    val uiState: StateFlow<OrderRefundFlowUiState> = state

    fun onDestinationChanged(destinationId: Int) {
        val position = STEP_DESTINATIONS.indexOf(destinationId)
        state.update {
            it.copy(steps = it.steps.copy(isVisible = position >= 0, stepStates = position.coerceAtLeast(0)))
        }
    }

    fun updateErrorState(error: UIOrderRefundFlowErrorState?) {
        state.update { it.copy(errorState = error) }
    }

    private companion object {
        val STEP_DESTINATIONS = listOf(
            R.id.orderRefundFlowItemsFragment,
            R.id.orderRefundFlowPickupInstructionsFragment,
            R.id.orderReturnFlowConfirmationFragment
        )
    }
}
