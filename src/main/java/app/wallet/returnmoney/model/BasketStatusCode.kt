package app.wallet.returnmoney.model

import events.UiEvent

/** Events of the return-money screen: the bank transfer request was accepted. */
sealed interface BasketStatusCode : UiEvent {
    data object Success : BasketStatusCode
}
