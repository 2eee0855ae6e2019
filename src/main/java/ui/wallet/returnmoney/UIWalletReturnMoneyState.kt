/*
 * Screen state for returning wallet money: amounts kept as text, the virtual-return block, and one
 * validated field each for bank, account, agency, CPF, name and surnames.
 */
package ui.wallet.returnmoney

import events.BaseUiEvent

/**
 * Every property has a default, so UIWalletReturnMoneyState() is the empty, not-loading starting
 * state.
 */
data class UIWalletReturnMoneyState(
    override val isLoading: Boolean = false,
    val returnTransactionAmount: String = "",
    val returnVirtual: UIWalletReturnVirtual = UIWalletReturnVirtual(),
    val totalAmount: String = "",
    val bankNumber: UIFieldValidation = UIFieldValidation(),
    val accountNumber: UIFieldValidation = UIFieldValidation(),
    val agencyNumber: UIFieldValidation = UIFieldValidation(),
    val cpfNumber: UIFieldValidation = UIFieldValidation(),
    val name: UIFieldValidation = UIFieldValidation(),
    val surnames: UIFieldValidation = UIFieldValidation()
) : BaseUiEvent()
