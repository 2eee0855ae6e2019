package checkout.nupay.model

import events.UiEvent

/** Outcome of waiting for a SolneNo payment: authorized (with its order) or timed out. */
sealed interface NupayWaitingEvent : UiEvent {
    data class PaymentAuthorized(val isFtbParam: Boolean, val orderId: Long) : NupayWaitingEvent

    data object Timeout : NupayWaitingEvent
}
