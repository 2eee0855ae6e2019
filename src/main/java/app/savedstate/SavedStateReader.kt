/*
 * Reads wallet return-money values from a SavedStateHandle. The total amount comes from its raw
 * key and is null when absent. The range start and end are the transaction and virtual amounts
 * from the navigation arguments, which are rebuilt on each call.
 */
package app.savedstate

import androidx.lifecycle.SavedStateHandle
import app.wallet.returnmoney.WalletReturnMoneyFragmentArgs

class SavedStateReader {

    fun getTotalAmount(savedStateHandle: SavedStateHandle): String? {
        return savedStateHandle.get("total_amount")
    }

    fun getRangeStart(savedStateHandle: SavedStateHandle): Float {
        return WalletReturnMoneyFragmentArgs.fromSavedStateHandle(savedStateHandle).transactionAmount
    }

    fun getRangeEnd(savedStateHandle: SavedStateHandle): Float {
        return WalletReturnMoneyFragmentArgs.fromSavedStateHandle(savedStateHandle).virtualAmount
    }

}
