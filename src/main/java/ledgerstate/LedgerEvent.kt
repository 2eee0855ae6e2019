package ledgerstate

import events.UiEvent

/**
 * Events of the wallet ledger: the balance has loaded, with the amounts the return-money screen
 * opens with (the refundable and the virtual balance, and the ledger's total as shown).
 */
sealed interface LedgerEvent : UiEvent {
    data class Loaded(
        val transactionAmount: Float,
        val virtualAmount: Float,
        val totalAmount: String
    ) : LedgerEvent
}
