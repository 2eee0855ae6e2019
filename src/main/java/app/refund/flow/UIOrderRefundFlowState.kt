/*
 * Screen state for the refund flow: a loading flag, the step tracker, and a main button that
 * starts disabled with the return call-to-action text.
 */
package app.refund.flow

import app.buttons.ButtonState
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText

data class UIOrderRefundFlowState(
    override var isLoading: Boolean = false,
    val steps: UIOrderRefundFlowSteps = UIOrderRefundFlowSteps(),
    val button: ButtonState = ButtonState(
        title = UiText.ResourceText(R.string.return_return_cta),
        enabled = false
    )

) : BaseUiEvent()
