/*
 * Packs the amounts for the return-money screen into a navigation command whose arguments Bundle
 * uses fixed string keys; callers obtain it only through create, typed as NavigationCommand.
 */
package com.norsania.norsania.ui.wallet.ledger.journal

import android.os.Bundle
import navigation.NavigationCommand
import com.norsania.br.R

abstract class ReturnMoneyDirections {

    private data class ToWalletReturnMoney(
        val transactionAmount: Float,
        val virtualAmount: Float,
        val totalAmount: String?
    ) : NavigationCommand {
        override val actionId: Int get() = R.id.to_walletReturnMoney
        /**
         * A fresh Bundle is built on every read, and a null totalAmount is stored as a null string
         * entry.
         */
        override val arguments: Bundle get() = Bundle().also {
            it.putFloat("transaction_amount", transactionAmount)
            it.putFloat("virtual_amount", virtualAmount)
            it.putString("total_amount", totalAmount)
        }
    }

    companion object {
        fun create(
            transactionAmount: Float,
            virtualAmount: Float,
            totalAmount: String?
        ): NavigationCommand = ToWalletReturnMoney(transactionAmount, virtualAmount, totalAmount)
    }
}
