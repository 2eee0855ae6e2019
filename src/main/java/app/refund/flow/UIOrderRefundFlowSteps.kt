/*
 * Tracks progress through three refund screens: items, pickup instructions and confirmation. Each
 * step pairs a title resource with its screen. By default only the first step is current and none
 * is finished, which matches a currentScreen of ITEMS.
 */
package app.refund.flow

import com.norsania.br.R

data class UIOrderRefundFlowSteps(
    val steps: List<UIOrderRefundFlowStep> = listOf(
        UIOrderRefundFlowStep(
            titleId = R.string.return_steps_items,
            screen = RefundFlowScreen.ITEMS,
            stepNumber = 1,
            isCurrent = true,
            isFinished = false
        ),
        UIOrderRefundFlowStep(
            titleId = R.string.return_steps_pickup,
            screen = RefundFlowScreen.INSTRUCTIONS,
            stepNumber = 2,
            isCurrent = false,
            isFinished = false
        ),
        UIOrderRefundFlowStep(
            titleId = R.string.return_steps_confirmation,
            screen = RefundFlowScreen.CONFIRMATION,
            stepNumber = 3,
            isCurrent = false,
            isFinished = false
        )
    ),
    val currentScreen: RefundFlowScreen = RefundFlowScreen.ITEMS
) {
    /**
     * One entry of the step indicator, with stepNumber counting from 1. Nothing ties isCurrent to
     * the outer currentScreen, so code that changes either must keep them in agreement.
     */
    data class UIOrderRefundFlowStep(
        val titleId: Int,
        val screen: RefundFlowScreen,
        val stepNumber: Int,
        val isCurrent: Boolean,
        val isFinished: Boolean,
    )
}
