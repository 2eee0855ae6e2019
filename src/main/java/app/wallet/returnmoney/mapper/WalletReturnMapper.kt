package app.wallet.returnmoney.mapper

import app.ui3.ValidationHelper
import ui.wallet.returnmoney.UIWalletReturnMoneyState
import ui.wallet.returnmoney.UIWalletReturnVirtual
import wallet.WalletReturn

/** Builds the return-money form from the navigation amounts and the request from the filled form. */
class WalletReturnMapper {

    fun toWalletReturn(
        amount: Float,
        bank: String,
        account: String,
        agency: String,
        cpf: String,
        name: String,
        surnames: String
    ): WalletReturn = WalletReturn(amount, bank, account, agency, cpf, name, surnames)

    /** A blank form; the virtual (voucher) amount is shown only when there is one. */
    fun toFormState(
        transactionAmount: Float,
        virtualAmount: Float,
        totalAmount: String?
    ): UIWalletReturnMoneyState = UIWalletReturnMoneyState(
        returnTransactionAmount = ValidationHelper.formatCurrency(transactionAmount),
        returnVirtual = UIWalletReturnVirtual(
            returnVirtualAmount = ValidationHelper.formatCurrency(virtualAmount),
            isVisible = virtualAmount > 0f
        ),
        totalAmount = totalAmount.orEmpty()
    )
}
