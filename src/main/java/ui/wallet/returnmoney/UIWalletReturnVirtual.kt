/*
 * Holds the virtual-return amount as text and whether it shows.
 */
package ui.wallet.returnmoney

data class UIWalletReturnVirtual(
    val returnVirtualAmount: String = "",
    val isVisible: Boolean = false
)
