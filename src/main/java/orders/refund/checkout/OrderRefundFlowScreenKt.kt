package orders.refund.checkout

import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.ui.e_2
import app.bottomsheet.message.MessageBottomSheet
import app.bottomsheet.message.MessageState
import app.buttons.AppButton as ActionButton
import app.buttons.ActionButtonState
import app.refund.confirmation.confirmationScreen
import app.refund.events.OrderRefundFlowItemsScreen
import app.refund.events.RefundScreenEvent
import app.refund.flow.RefundFlowScreen
import app.refund.flow.RefundFlowState
import app.refund.flow.RefundFlowSteps
import app.refund.instructions.instructionsScreen
import app.theme.dimens
import eh0.CollectionsKt
import f0.i2_2
import f0.q2_2
import f0.t2_2
import f0.u2_2
import k1.rc_2
import k1.u8_2
import loader.FullScreenLoader
import o1.a3_2
import o1.i0_2
import o1.m_2
import o1.u4_2
import o1.w_2
import o1.z4_2
import ui.orders.refund.OrderRefundableItemState
import ui.orders.refund.refundFlowStep
import w1.h_2
import java.util.ArrayList

private fun orderRefundFlowContent(
    modifier: e_2?,
    state: RefundFlowState,
    items: List<OrderRefundableItemState>,
    confirmationItems: List<OrderRefundableItemState>,
    onItemsAction: (RefundScreenEvent) -> Unit,
    onButtonClick: () -> Unit,
    composer: m_2,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val restartComposer = composer.k(-446660268)
    val modifierDefault = defaults and 1
    var modifier: e_2? = modifier
    // With the default bit set, the modifier is treated as known-static, so it never triggers
    // recomposition on its own; it is replaced by e_2.a_5 only inside the executing branch.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // 4 marks the modifier as changed since the previous composition and 2 as the same; any
        // other parameter is handled with its own pair of bits in the same way.
        dirty = (if (restartComposer.X(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.G(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.G(items)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.G(confirmationItems)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.G(onItemsAction)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.G(onButtonClick)) 131072 else 65536)
    }
    // Skips the body only when none of the six parameters' change bits is set and the call is not
    // forced; 74898 is the value of the mask when every one of them is marked unchanged.
    if (restartComposer.r((dirty and 0x12493) != 74898, dirty and 1)) {
        if (modifierDefault != 0) {
            modifier = e_2.a_5
        }
        if (w_2.L()) {
            w_2.U(
                -446660268,
                dirty,
                -1,
                "com.norsania.norsania.ui.orders.refund.flow.OrderRefundFlowContent (OrderRefundFlowScreen.kt:69)"
            )
        }
        rc_2.f(
            modifier,
            h_2.e(1316659480, true, { lambdaComposer, lambdaChanged ->
                itemsColumn(state, lambdaComposer, lambdaChanged)
            }, restartComposer, 54),
            h_2.e(-379363879, true, { lambdaComposer, lambdaChanged ->
                footerButton(state, onButtonClick, lambdaComposer, lambdaChanged)
            }, restartComposer, 54),
            null,
            null,
            0,
            0L,
            0L,
            null,
            h_2.e(-1888300509, true, { lambdaScope, lambdaComposer, lambdaChanged ->
                contentForTab(state, items, onItemsAction, confirmationItems, lambdaScope, lambdaComposer, lambdaChanged)
            }, restartComposer, 54),
            restartComposer,
            (dirty and 0xe) or 0x300001b0,
            504
        )
        if (w_2.L()) {
            w_2.T()
        }
    } else {
        restartComposer.N()
    }
    val updateScope = restartComposer.n()
    if (updateScope != null) {
        val scopeModifier = modifier
        // The restart lambda passes changed with bit 1 set so the re-invoked call forces its body
        // to run instead of skipping; defaults is passed through unchanged so the modifier keeps
        // its default handling.
        updateScope.a { lambdaComposer, lambdaChanged ->
            orderRefundFlowContent(
                scopeModifier,
                state,
                items,
                confirmationItems,
                onItemsAction,
                onButtonClick,
                lambdaComposer,
                a3_2.a(changed or 1),
                defaults
            )
        }
    }
}

private fun itemsColumn(state: RefundFlowState, composer: m_2, changed: Int) {
    if (composer.r((changed and 3) != 2, changed and 1)) {
        if (w_2.L()) {
            w_2.U(1316659480, changed, -1, "com.norsania.norsania.ui.orders.refund.flow.OrderRefundFlowContent.<anonymous> (OrderRefundFlowScreen.kt:73)")
        }
        val fillModifier = e0_2.h(e_2.a_5, 0.0f, 1, null)
        val columnArrangement = q2_2.b(f0.g_2.a.j(), b2.e_2.a.l(), composer, 0)
        val hashCode = java.lang.Long.hashCode(o1.h_2.b(composer, 0))
        val densityHolder: i0_2 = composer.u()
        val contentModifier = androidx.compose.ui.c_2.e(composer, fillModifier)
        val nodeKeys = androidx.compose.ui.node.c_2.k0
        val nodeConstructor = nodeKeys.a()
        // Emit the row node that hosts the step indicators
        if (composer.m() == null) {
            o1.h_2.d()
        }
        composer.J()
        if (composer.i()) {
            composer.p(nodeConstructor)
        } else {
            composer.v()
        }
        val updaterComposer = z4_2.b(composer)
        z4_2.e(updaterComposer, columnArrangement, nodeKeys.e())
        z4_2.e(updaterComposer, densityHolder, nodeKeys.g())
        val setCompositeKey = nodeKeys.b()
        // The composite key hash is written only when the node is new or the stored hash differs,
        // which avoids a redundant write on every recomposition.
        if (updaterComposer.i() || updaterComposer.E() != hashCode) {
            updaterComposer.w(hashCode)
            updaterComposer.L(hashCode, setCompositeKey)
        }
        z4_2.e(updaterComposer, contentModifier, nodeKeys.f())
        val columnScope = u2_2.a
        composer.Y(-517648128)
        val iterator = state.steps.steps.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val item: Any? = iterator.next()
            val next = index + 1
            // A negative index would mean the counter overflowed; this guard throws before the
            // step is rendered.
            if (index < 0) {
                CollectionsKt.x()
            }
            val step = item as RefundFlowSteps.RefundFlowStep
            // Every step gets weight 1.0 without fill, so the steps share the row width equally.
            val stepModifier = z_2.p(
                t2_2.e(columnScope, e_2.a_5, 1.0f, false, 2, null),
                0f,
                dimens(u8_2.a).spacing,
                1,
                null
            )
            // The last step of the list counts as current; an empty step list means no indicator
            // is marked current, since the loop body never runs.
            val isCurrent = index == CollectionsKt.p(state.steps.steps)
            refundFlowStep(stepModifier, step, isCurrent, composer, 0, 0)
            index = next
        }
        composer.S()
        composer.y()
        if (w_2.L()) {
            w_2.T()
        }
    } else {
        composer.N()
    }
}

private fun footerButton(state: RefundFlowState, onButtonClick: () -> Unit, composer: m_2, changed: Int) {
    if (composer.r((changed and 3) != 2, changed and 1)) {
        if (w_2.L()) {
            w_2.U(-379363879, changed, -1, "com.norsania.norsania.ui.orders.refund.flow.OrderRefundFlowContent.<anonymous> (OrderRefundFlowScreen.kt:84)")
        }
        // The button fills the width inside the spacing dimension on all sides.
        ActionButton(
            state.button,
            e0_2.h(z_2.n(e_2.a_5, dimens(u8_2.a).spacing), 0.0f, 1, null),
            0f,
            0L,
            onButtonClick,
            composer,
            ActionButtonState.stability,
            12
        )
        if (w_2.L()) {
            w_2.T()
        }
    } else {
        composer.N()
    }
}

private fun contentForTab(
    state: RefundFlowState,
    items: List<OrderRefundableItemState>,
    onItemsAction: (RefundScreenEvent) -> Unit,
    confirmationItems: List<OrderRefundableItemState>,
    it: i2_2,
    composer: m_2,
    changed: Int,
) {
    var dirty = changed
    // Only the inner padding argument is checked here; state, items and the callbacks are captured
    // by the lambda and are not tracked through these bits.
    if ((dirty and 6) == 0) {
        dirty = dirty or (if (composer.X(it)) 4 else 2)
    }
    if (composer.r((dirty and 19) != 18, dirty and 1)) {
        if (w_2.L()) {
            w_2.U(-1888300509, dirty, -1, "com.norsania.norsania.ui.orders.refund.flow.OrderRefundFlowContent.<anonymous> (OrderRefundFlowScreen.kt:91)")
        }
        // Each branch opens its own group key so switching screens replaces the previous screen's
        // slots instead of reusing them.
        when (state.steps.currentScreen) {
            RefundFlowScreen.ITEMS -> {
                composer.Y(1121263928)
                // Every screen is padded by the scaffold's inner padding so it stays clear of the
                // top and bottom bars.
                OrderRefundFlowItemsScreen(z_2.l(e_2.a_5, it), items, onItemsAction, composer, 0, 0)
                composer.S()
            }

            RefundFlowScreen.INSTRUCTIONS -> {
                composer.Y(1121474387)
                instructionsScreen(z_2.l(e_2.a_5, it), composer, 0, 0)
                composer.S()
            }

            RefundFlowScreen.CONFIRMATION -> {
                composer.Y(1121601177)
                val confirmationModifier = z_2.l(e_2.a_5, it)
                // Only the selected items are shown on the confirmation step
                val filtered = ArrayList<OrderRefundableItemState>()
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item: Any? = iterator.next()
                    val itemState = item as OrderRefundableItemState
                    if (itemState.selection.isSelected) {
                        filtered.add(itemState)
                    }
                }
                confirmationScreen(confirmationModifier, filtered, confirmationItems, composer, 0, 0)
                composer.S()
            }

            else -> {
                composer.Y(2114377868)
                composer.S()
                throw NoWhenBranchMatchedException()
            }
        }
        if (w_2.L()) {
            w_2.T()
        }
    } else {
        composer.N()
    }
}

fun orderRefundFlowScreen(viewModel: RefundCheckoutViewModel, composer: m_2, changed: Int) {
    val restartComposer = composer.k(291652920)
    val changed1 = if ((changed and 6) == 0) {
        changed or (if (restartComposer.G(viewModel)) 4 else 2)
    } else {
        changed
    }
    if (restartComposer.r((changed1 and 3) != 2, changed1 and 1)) {
        if (w_2.L()) {
            w_2.U(291652920, changed1, -1, "com.norsania.norsania.ui.orders.refund.flow.OrderRefundFlowScreen (OrderRefundFlowScreen.kt:38)")
        }
        // Each flow is collected into a state that recomposes this function when a new value
        // arrives; the three flows update independently.
        val flowState = i6.a_2.c(viewModel.stateFlow, null, null, null, restartComposer, 0, 7)
        val itemsState = i6.a_2.c(viewModel.itemsFlow, null, null, null, restartComposer, 0, 7)
        val confirmationState = i6.a_2.c(viewModel.totalFlow, null, null, null, restartComposer, 0, 7)
        val state = getFlowState(flowState)
        val items = getItems(itemsState)
        val confirmationItems = getConfirmationItems(confirmationState)
        val changedViewModel = restartComposer.G(viewModel)
        // Each callback is cached in the composer slot and rebuilt only when viewModel changes or
        // the slot is still empty, so child composables receive a stable function reference across
        // recompositions.
        var onItemsAction = restartComposer.E()
        if (changedViewModel || onItemsAction == m_2.a.a()) {
            val value: (RefundScreenEvent) -> Unit = viewModel::onUIItemsFlowAction
            restartComposer.w(value)
            onItemsAction = value
        }
        val itemsAction = onItemsAction as (RefundScreenEvent) -> Unit
        val changedViewModel1 = restartComposer.G(viewModel)
        var onButtonClick = restartComposer.E()
        if (changedViewModel1 || onButtonClick == m_2.a.a()) {
            val value: () -> Unit = viewModel::onClickButton
            restartComposer.w(value)
            onButtonClick = value
        }
        // Defaults value 1 requests the default modifier, which is why null is passed as the first
        // argument.
        orderRefundFlowContent(
            null,
            state,
            items,
            confirmationItems,
            itemsAction,
            onButtonClick as () -> Unit,
            restartComposer,
            0,
            1
        )
        val messageState = getErrorState(i6.a_2.c(viewModel.errorState, null, null, null, restartComposer, 0, 7))
        val changedViewModel3 = restartComposer.G(viewModel)
        var onErrorButton = restartComposer.E()
        if (changedViewModel3 || onErrorButton == m_2.a.a()) {
            val value: () -> Unit = viewModel::onClickErrorButton
            restartComposer.w(value)
            onErrorButton = value
        }
        val errorButtonClick = onErrorButton as () -> Unit
        val changedViewModel4 = restartComposer.G(viewModel)
        var onDismiss = restartComposer.E()
        if (changedViewModel4 || onDismiss == m_2.a.a()) {
            val value: () -> Unit = viewModel::onDismissError
            restartComposer.w(value)
            onDismiss = value
        }
        // The bottom sheet is composed after the content so it draws on top of it; the error and
        // dismiss actions both go back to the view model.
        MessageBottomSheet.showMessageBottomSheet(
            null,
            messageState,
            false,
            errorButtonClick,
            null,
            onDismiss as () -> Unit,
            restartComposer,
            MessageState.stability shl 3,
            21
        )
        // The loader is composed last so it covers both the content and the bottom sheet while
        // loading; the empty else branch still opens a group, so both paths close with the same
        // S() call.
        if (getFlowState(flowState).isLoading) {
            restartComposer.Y(-85863706)
            FullScreenLoader(null, restartComposer, 0, 1)
        } else {
            restartComposer.Y(-88807094)
        }
        restartComposer.S()
        if (w_2.L()) {
            w_2.T()
        }
    } else {
        restartComposer.N()
    }
    val updateScope = restartComposer.n()
    if (updateScope != null) {
        updateScope.a { lambdaComposer, lambdaChanged ->
            orderRefundFlowScreen(viewModel, lambdaComposer, a3_2.a(changed or 1))
        }
    }
}

private fun getFlowState(state: u4_2<RefundFlowState>): RefundFlowState = state.value

private fun getItems(state: u4_2<List<OrderRefundableItemState>>): List<OrderRefundableItemState> = state.value

private fun getConfirmationItems(state: u4_2<List<OrderRefundableItemState>>): List<OrderRefundableItemState> = state.value

private fun getErrorState(state: u4_2<MessageState>): MessageState = state.value
