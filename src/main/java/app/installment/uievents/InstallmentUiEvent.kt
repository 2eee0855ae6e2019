package app.installment.uievents

import events.UiEvent

/** What the installment list tells its screen: the chosen installment was accepted. */
sealed interface InstallmentUiEvent : UiEvent {
    data object Completed : InstallmentUiEvent
}
