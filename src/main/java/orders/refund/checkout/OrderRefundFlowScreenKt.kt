/*
 * Shows a multi-step refund checkout driven by a view model. The entry composable collects the
 * step state, refundable items, confirmation items and error state as lifecycle-aware state. It
 * hands plain values to a Scaffold: the top bar shows step indicators, the bottom bar shows the
 * action button, and the body switches on the current screen. Item events and button clicks go
 * back to the view model, which owns all the state. The error sheet and a full-screen loader are
 * composed after the content, so they sit on top of it.
 */
package orders.refund.checkout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Modifier
import app.bottomsheet.message.MessageBottomSheet
import app.bottomsheet.message.MessageState
import app.buttons.AppButton as ActionButton
import app.refund.confirmation.OrderRefundFlowConfirmationScreen as confirmationScreen
import app.refund.events.OrderRefundFlowItemsScreen
import app.refund.events.RefundScreenEvent
import app.refund.flow.RefundFlowScreen
import app.refund.flow.UIOrderRefundFlowState as RefundFlowState
import app.refund.flow.UIOrderRefundFlowSteps as RefundFlowSteps
import refund.components.RefundInstructionsSection as instructionsScreen
import app.ui.theme.spacing
import loader.FullScreenLoader
import ui.orders.refund.OrderRefundableItemState
import ui.orders.refund.RefundFlowStep as refundFlowStep

@Composable
private fun orderRefundFlowContent(
    modifier: Modifier = Modifier,
    state: RefundFlowState,
    items: List<OrderRefundableItemState>,
    confirmationItems: List<Any>,
    onItemsAction: (RefundScreenEvent) -> Unit,
    onButtonClick: () -> Unit,
) {
    // Scaffold measures the top and bottom bars and passes the resulting inner padding to the body
    // as it, so the body can avoid drawing beneath them.
    Scaffold(
        modifier = modifier,
        topBar = { itemsColumn(state) },
        bottomBar = { footerButton(state, onButtonClick) },
    ) {
        contentForTab(state, items, onItemsAction, confirmationItems, it)
    }
}

@Composable
private fun itemsColumn(state: RefundFlowState) {
    // Emit the row node that hosts the step indicators
    Row(modifier = Modifier.fillMaxWidth()) {
        // The cast in the next line throws ClassCastException if any entry in steps is a different
        // subtype, so the steps list must hold only UIOrderRefundFlowStep items.
        state.steps.steps.forEachIndexed { index, item ->
            val step = item as RefundFlowSteps.UIOrderRefundFlowStep
            // Every step gets weight 1.0, so the steps share the row width equally.
            val stepModifier = Modifier
                .weight(1.0f)
                .padding(vertical = MaterialTheme.spacing.medium)
            // Only the final entry of the steps list gets isCurrent set to true. With three steps,
            // index 2 is current and indexes 0 and 1 are not, whatever currentScreen says.
            val isCurrent = index == state.steps.steps.lastIndex
            refundFlowStep(stepModifier, step, isCurrent)
        }
    }
}

@Composable
private fun footerButton(state: RefundFlowState, onButtonClick: () -> Unit) {
    ActionButton(
        state.button,
        Modifier.padding(MaterialTheme.spacing.medium).fillMaxWidth(),
        onClick = onButtonClick,
    )
}

@Composable
private fun contentForTab(
    state: RefundFlowState,
    items: List<OrderRefundableItemState>,
    onItemsAction: (RefundScreenEvent) -> Unit,
    confirmationItems: List<Any>,
    it: PaddingValues,
) {
    // The body depends only on currentScreen, so a new step state swaps this content while the top
    // and bottom bars stay in the same Scaffold.
    when (state.steps.currentScreen) {
        RefundFlowScreen.ITEMS -> {
            // Every branch applies the Scaffold padding the same way; dropping it would let the
            // content slide under the step row or the footer button.
            OrderRefundFlowItemsScreen(Modifier.padding(it), items, onItemsAction)
        }

        RefundFlowScreen.INSTRUCTIONS -> {
            instructionsScreen(Modifier.padding(it))
        }

        RefundFlowScreen.CONFIRMATION -> {
            val confirmationModifier = Modifier.padding(it)
            // Only the selected items are shown on the confirmation step
            val filtered = ArrayList<OrderRefundableItemState>()
            // For example, if A is checked, B is unchecked and C is checked, filtered holds A and
            // C in their original order. If nothing is checked, the confirmation screen gets an
            // empty list.
            for (itemState in items) {
                if (itemState.checkbox.checked) {
                    filtered.add(itemState)
                }
            }
            confirmationScreen(confirmationModifier, filtered, confirmationItems)
        }
    }
}

@Composable
fun orderRefundFlowScreen(viewModel: RefundCheckoutViewModel) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every new emission
    // recomposes this function with the latest value.
    val flowState = viewModel.getStateFlow().collectAsStateWithLifecycle()
    val itemsState = viewModel.getItemsFlow().collectAsStateWithLifecycle()
    val confirmationState = viewModel.getTotalFlow().collectAsStateWithLifecycle()
    val state = getFlowState(flowState)
    val items = getItems(itemsState)
    val confirmationItems = getConfirmationItems(confirmationState)
    orderRefundFlowContent(
        state = state,
        items = items,
        confirmationItems = confirmationItems,
        onItemsAction = viewModel::handleAction,
        onButtonClick = viewModel::onNextClicked,
    )
    // The error sheet is composed on every pass, and the value of the collected MessageState
    // decides what it shows.
    val messageState = getErrorState(viewModel.errorState.collectAsStateWithLifecycle())
    MessageBottomSheet(
        state = messageState,
        isDraggable = false,
        onButtonClick = viewModel::onClickErrorButton,
        onDismissRequest = viewModel::onDismissError,
    )
    // The loader is composed last so it covers both the content and the bottom sheet while
    // loading.
    if (getFlowState(flowState).isLoading) {
        FullScreenLoader()
    }
}

/**
 * Reading value during composition subscribes the caller to this State, so later emissions trigger
 * recomposition of orderRefundFlowScreen.
 */
private fun getFlowState(state: State<RefundFlowState>): RefundFlowState = state.value

private fun getItems(state: State<List<OrderRefundableItemState>>): List<OrderRefundableItemState> = state.value

private fun getConfirmationItems(state: State<List<Any>>): List<Any> = state.value

private fun getErrorState(state: State<MessageState>): MessageState = state.value
