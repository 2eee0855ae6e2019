package app.solneno

import events.BaseUiEvent

/**
 * Defaults to a hidden, unselected Solneno method with the default CPF input.
 */
data class UISolnenoPaymentState(
    val paymentMethod: UISolnenoPaymentMethod = UISolnenoPaymentMethod()
) : BaseUiEvent()
