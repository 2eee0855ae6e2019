package checkout.nupay.model

import events.BaseUiEvent
import ui.graphics.UiText

/** The waiting screen's timer text; empty until the first tick of the basket timer. */
data class NupayWaitingState(
    val text: UiText = UiText.LiteralText(""),
) : BaseUiEvent()
